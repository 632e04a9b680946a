/*
 * Builds two-level filter trees for a selection screen. Each static method creates one parent
 * MyFilterBean, built with 1 and tagged with one of the TYPE_ codes below, then creates children
 * built with 2 that get the parent as their last argument and are added to the list given to the
 * parent. Most methods then mark as selected the children whose key name equals a caller-supplied
 * default. The arrears filter matches on ids instead and falls back to its first child. Children
 * are either fixed here or come from caller lists or Pairs, where first supplies id and value and
 * second the label.
 */
package com.quanedex.SMProject.Customer.http;

import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class MyFilterHelpter {
    /**
     * Group codes. Each builder passes its code as both the first and the third constructor
     * argument of its parent bean.
     */
    public static final String TYPE_YEAR = "0";
    public static final String TYPE_TURNS = "1";
    public static final String TYPE_TURNS_STATE = "2";
    public static final String TYPE_CHECK = "3";
    public static final String TYPE_ARREARS = "4";
    public static final String TYPE_BUILDING_ITMS = "5";
    public static final String TYPE_PROJECT_STATE = "6";
    public static final String TYPE_EVENT_TYPE = "7";
    public static final String TYPE_EVENT_LEVEL = "8";
    public static final String TYPE_EVENT_METER_TYPE = "9";
    public static final String TYPE_EVENT_METER_CATEGORY = "10";
    public static final String TYPE_EVENT_METER_STATUS = "11";
    public static final String TYPE_EVENT_METER_SEL_DATE = "12";

    public static final String TYPE_TURNS_LEVEL = "111";

    /**
     * Returns a year group with three fixed children, 2020 to 2022. A child is selected when its
     * key name equals defYear: "2021" selects the second child, while a year that matches no key
     * name selects none.
     */
    public static MyFilterBean addYearItem(String defYear){
        List<MyFilterBean> sonDatas = new ArrayList<>();
        // The list is handed to the parent while still empty and is filled below, after the
        // children exist.
        MyFilterBean parent = new MyFilterBean(TYPE_YEAR, "年份", TYPE_YEAR, 1, false, sonDatas, null);
        MyFilterBean item1 = new MyFilterBean("0","2020","2020", 2, true, null, parent);
        MyFilterBean item2 = new MyFilterBean("1",2021+"",2021+"", 2, true, null, parent);
        MyFilterBean item3 = new MyFilterBean("2",2022+"",2022+"", 2, true, null, parent);
        sonDatas.add(item1);
        sonDatas.add(item2);
        sonDatas.add(item3);
        for(MyFilterBean bean : sonDatas){
            if(TextUtils.equals(bean.getKeyName(),defYear)){
                bean.setSelected(true);
            }
        }
        return parent;
    }


    /**
     * Builds the turn-number group from turnsList in list order. Each child's id is its index as
     * text ("0", "1", ...), and its label and value are the list string; turnsList must be
     * non-null.
     */
    public static MyFilterBean addTurns(List<String> turnsList,String turnType) {
        List<MyFilterBean> sonDatas = new ArrayList<>();
        MyFilterBean parent = new MyFilterBean(TYPE_TURNS, "轮次号", TYPE_TURNS, 1, false, sonDatas, null);
        for(int i=0;i<turnsList.size();i++){
            MyFilterBean item = new MyFilterBean(i+"",turnsList.get(i),turnsList.get(i), 2, true, null, parent);
            // The match is per element, so if the same string appears twice in turnsList and
            // equals turnType, both children are selected.
            if(TextUtils.equals(turnsList.get(i),turnType)){
                item.setSelected(true);
            }
            sonDatas.add(item);
        }
        return parent;
    }

    /**
     * Two fixed children whose values "1" and "9" differ from their ids "0" and "1". Selection
     * compares each child's key name with defTurnState.
     */
    public static MyFilterBean addTurnsStateItem(String defTurnState){
        List<MyFilterBean> sonDatas = new ArrayList<>();
        MyFilterBean parent = new MyFilterBean(TYPE_TURNS_STATE, "轮次状态", TYPE_TURNS_STATE, 1, false, sonDatas, null);
        MyFilterBean item1 = new MyFilterBean("0","进行中", "1", 2, true, null, parent);
        MyFilterBean item2 = new MyFilterBean("1","已关闭", "9", 2, true, null, parent);
        sonDatas.add(item1);
        sonDatas.add(item2);
        for(MyFilterBean bean : sonDatas){
            if(TextUtils.equals(bean.getKeyName(),defTurnState)){
                bean.setSelected(true);
            }
        }
        return parent;
    }

    /**
     * Payment-method group with three fixed children and no default selection. The second and
     * third children share the value "REGION" and differ only in id and label.
     */
    public static MyFilterBean addCheckTypeItem(){
        List<MyFilterBean> sonDatas = new ArrayList<>();
        MyFilterBean parent = new MyFilterBean(TYPE_CHECK, "支付方式", TYPE_CHECK, 1, false, sonDatas, null);
        MyFilterBean item1 = new MyFilterBean("0","微信支付", "HQ", 2, true, null, parent);
        MyFilterBean item2 = new MyFilterBean("1","支付宝","REGION", 2, true, null, parent);
        MyFilterBean item4 = new MyFilterBean("2","世茂币抵扣","REGION", 2, true, null, parent);
        sonDatas.add(item1);
        sonDatas.add(item2);
        sonDatas.add(item4);
        return parent;
    }

    /**
     * Fixed two-child group with no default selection; each id equals its value, and "1" is listed
     * before "0".
     */
    public static MyFilterBean getProjectStateItem() {
        List<MyFilterBean> sonDatas = new ArrayList<>();
        MyFilterBean parent = new MyFilterBean(TYPE_PROJECT_STATE, "缴费类型", TYPE_PROJECT_STATE, 1, false, sonDatas, null);
        MyFilterBean item1 = new MyFilterBean("1","清欠", "1", 2, true, null, parent);
        MyFilterBean item2 = new MyFilterBean("0","预存","0", 2, true, null, parent);
        sonDatas.add(item1);
        sonDatas.add(item2);
        return parent;
    }


    /**
     * Multi-select arrears group. The first child, id "-1", is built with the opposite boolean
     * flags from the other three children.
     */
    public static MyFilterBean addArrearsFilter(List<String> arrearsList){
        List<MyFilterBean> sonDatas = new ArrayList<>();
        MyFilterBean parent = new MyFilterBean(TYPE_ARREARS, "欠费情况（可多选）", TYPE_ARREARS, 1, false, sonDatas, null);
        MyFilterBean item1 = new MyFilterBean("-1","全部", "-1", 2, true, null, parent ,false);
        MyFilterBean item2 = new MyFilterBean("1","往年欠费", "1", 2, false, null, parent ,true);
        MyFilterBean item3 = new MyFilterBean("2","当年欠费", "2", 2, false, null, parent ,true);
        MyFilterBean item4 = new MyFilterBean("0","无欠费","0", 2, false, null, parent,true);
        sonDatas.add(item1);
        sonDatas.add(item2);
        sonDatas.add(item3);
        sonDatas.add(item4);
        // Counts matches for the fallback below. ["1","2"] selects two children, i becomes 2 and
        // the first child stays unselected, while a null list, an empty one or ["9"] leaves i at
        // 0.
        int i = 0;
        if(arrearsList != null){
            for(MyFilterBean bean : sonDatas){
                // Matching uses ids, so "-1" in arrearsList selects the first child through this
                // loop too, and it can end up selected alongside other children.
                if(arrearsList.contains(bean.getId())){
                    bean.setSelected(true);
                    i++;
                }
            }
        }
        // Nothing matched: fall back to "all"
        if(i == 0){
            sonDatas.get(0).setSelected(true);
        }
        return parent;
    }

    /**
     * The parent label is code plus the multi-select suffix, and the first child's label is its
     * fixed prefix plus code. That child is selected only when defAll is true.
     */
    public static MyFilterBean addBuildingItems(String code ,List<Pair<String,String>> buildNum,boolean defAll){
        List<MyFilterBean> sonDatas = new ArrayList<>();
        MyFilterBean parent = new MyFilterBean(TYPE_BUILDING_ITMS, code+"（可多选）",TYPE_BUILDING_ITMS , 1, false, sonDatas, null);
        MyFilterBean item1 = new MyFilterBean("-1","全部"+code, "-1", 2, true, null, parent ,true);
        if(defAll){
            item1.setSelected(true);
        }
        sonDatas.add(item1);
        for(int i = 0;i<buildNum.size();i++){
            // Pair children are never preselected; buildNum must be non-null, and each Pair's
            // first becomes id and value and its second the label.
            MyFilterBean item = new MyFilterBean(buildNum.get(i).first,buildNum.get(i).second, buildNum.get(i).first, 2, false, null, parent ,true);
            sonDatas.add(item);
        }
        return parent;
    }

    /**
     * Three fixed children with ids equal to values; the one whose key name equals defType is
     * selected.
     */
    public static MyFilterBean addEventTypeFilter(String defType){
        List<MyFilterBean> sonDatas = new ArrayList<>();
        MyFilterBean parent = new MyFilterBean(TYPE_EVENT_TYPE, "事件类别", TYPE_EVENT_TYPE, 1, false, sonDatas, null);
        MyFilterBean item1 = new MyFilterBean("0","设备故障告警", "0", 2, true, null, parent , false);
        MyFilterBean item2 = new MyFilterBean("1","监控事件报警", "1", 2, true, null, parent , false);
        MyFilterBean item3 = new MyFilterBean("2","消防事件报警", "2", 2, true, null, parent, false);
        sonDatas.add(item1);
        sonDatas.add(item2);
        sonDatas.add(item3);
        for(MyFilterBean bean : sonDatas){
            if(TextUtils.equals(bean.getKeyName(),defType)){
                bean.setSelected(true);
            }
        }
        return parent;
    }

    /**
     * Same shape as the event type group, with three fixed level children and selection by
     * defType.
     */
    public static MyFilterBean addEventLevelFilter(String defType){
        List<MyFilterBean> sonDatas = new ArrayList<>();
        MyFilterBean parent = new MyFilterBean(TYPE_EVENT_LEVEL, "事件等级", TYPE_EVENT_LEVEL, 1, false, sonDatas, null);
        MyFilterBean item1 = new MyFilterBean("0","高", "0", 2, true, null, parent , false);
        MyFilterBean item2 = new MyFilterBean("1","中", "1", 2, true, null, parent, false);
        MyFilterBean item3 = new MyFilterBean("2","低", "2", 2, true, null, parent , false);
        sonDatas.add(item1);
        sonDatas.add(item2);
        sonDatas.add(item3);
        for(MyFilterBean bean : sonDatas){
            if(TextUtils.equals(bean.getKeyName(),defType)){
                bean.setSelected(true);
            }
        }
        return parent;
    }

    /**
     * This method and the three after it differ only in group code and title. Each builds one
     * child per Pair in input order and then selects by defType; turns must be non-null, and an
     * empty list yields a parent with no children.
     */
    public static MyFilterBean addMeterTypeFilter(List<Pair<String,String>> turns,String defType){
        List<MyFilterBean> sonDatas = new ArrayList<>();
        MyFilterBean parent = new MyFilterBean(TYPE_EVENT_METER_TYPE, "仪表类型", TYPE_EVENT_METER_TYPE, 1, false, sonDatas, null);
        for(Pair<String,String> bean : turns){
            MyFilterBean item1 = new MyFilterBean(bean.first,bean.second, bean.first, 2, true, null, parent , false);
            sonDatas.add(item1);
        }
        // Selection runs as a second pass after every child is built, and a defType that equals
        // several key names selects each of them.
        for(MyFilterBean bean : sonDatas){
            if(TextUtils.equals(bean.getKeyName(),defType)){
                bean.setSelected(true);
            }
        }
        return parent;
    }

    public static MyFilterBean addMeterCategoryFilter(List<Pair<String,String>> turns,String defType){
        List<MyFilterBean> sonDatas = new ArrayList<>();
        MyFilterBean parent = new MyFilterBean(TYPE_EVENT_METER_CATEGORY, "仪表属性", TYPE_EVENT_METER_CATEGORY, 1, false, sonDatas, null);
        for(Pair<String,String> bean : turns){
            MyFilterBean item1 = new MyFilterBean(bean.first,bean.second, bean.first, 2, true, null, parent , false);
            sonDatas.add(item1);
        }
        for(MyFilterBean bean : sonDatas){
            if(TextUtils.equals(bean.getKeyName(),defType)){
                bean.setSelected(true);
            }
        }
        return parent;
    }

    public static MyFilterBean addMeterStatusFilter(List<Pair<String,String>> turns,String defType){
        List<MyFilterBean> sonDatas = new ArrayList<>();
        MyFilterBean parent = new MyFilterBean(TYPE_EVENT_METER_STATUS, "提交状态", TYPE_EVENT_METER_STATUS, 1, false, sonDatas, null);
        for(Pair<String,String> bean : turns){
            MyFilterBean item1 = new MyFilterBean(bean.first,bean.second, bean.first, 2, true, null, parent , false);
            sonDatas.add(item1);
        }
        for(MyFilterBean bean : sonDatas){
            if(TextUtils.equals(bean.getKeyName(),defType)){
                bean.setSelected(true);
            }
        }
        return parent;
    }

    /**
     * Uses the TYPE_EVENT_METER_SEL_DATE code and a title of a single space.
     */
    public static MyFilterBean addApproveTypeFilter(List<Pair<String,String>> turns,String defType){
        List<MyFilterBean> sonDatas = new ArrayList<>();
        MyFilterBean parent = new MyFilterBean(TYPE_EVENT_METER_SEL_DATE, " ", TYPE_EVENT_METER_SEL_DATE, 1, false, sonDatas, null);
        for(Pair<String,String> bean : turns){
            MyFilterBean item1 = new MyFilterBean(bean.first,bean.second, bean.first, 2, true, null, parent , false);
            sonDatas.add(item1);
        }
        for(MyFilterBean bean : sonDatas){
            if(TextUtils.equals(bean.getKeyName(),defType)){
                bean.setSelected(true);
            }
        }
        return parent;
    }
}
