package com.netease.nim.demo.common.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.netease.nim.demo.common.bean.MarketBean;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MarketUtils {

    /**
     * volatile makes other threads see a fully built instance once the reference is non-null.
     */
    private static volatile MarketUtils sMarketUtils = null;

    private MarketUtils() {
        marketPackages = new ArrayList<>();
    }

    /**
     * This is double-checked locking. The outer test skips the lock once the instance exists, and
     * the inner test stops two threads that both passed the outer test from each building one.
     */
    public static MarketUtils getInstance() {
        if (sMarketUtils == null) {
            synchronized (MarketUtils.class) {
                if (sMarketUtils == null) {
                    sMarketUtils = new MarketUtils();
                }
            }
        }
        return sMarketUtils;
    }

    private static final String schemaUrl = "market://details?id=";

    /**
     * Brand names compared with case-sensitive equals against the values below.
     */
    public static class BRAND {
        public static final String HUAWEI_BRAND = "HUAWEI";
        public static final String OPPO_BRAND = "OPPO";
        public static final String VIVO_BRAND = "VIVO";
        public static final String XIAOMI_BRAND = "XIAOMI";
        public static final String LENOVO_BRAND = "LENOVO";
        public static final String QH360_BRAND = "360";
        public static final String MEIZU_BRAND = "MEIZU";
        public static final String HONOR_BRAND = "HONOR";
        public static final String XIAOLAJIAO_BRAND = "XIAOLAJIAO";
        public static final String ZTE_BRAND = "ZTE";
        public static final String NIUBIA_BRAND = "NUBIA";
        public static final String ONE_PLUS_BRAND = "ONEPLUS";
        public static final String MEITU_BRAND = "MEITU";
        public static final String SONY_BRAND = "SONY";
        public static final String GOOGLE_BRAND = "GOOGLE";
        public static final String TENCENT = "TENCENT";
        public static final String ANZHI = "ANZHI";
    }

    //腾讯应用宝，安智，百度，豌豆荚，PP助手
    public static class PACKAGE_NAME {
        public static final String MEITU_PACKAGE_NAME = "com.android.mobile.appstore";
        public static final String LIANXIANG_PACKAGE_NAME = "com.lenovo.leos.appstore";
        public static final String QH360_PACKAGE_NAME = "com.qihoo.appstore";
        public static final String BAIDU_PACKAGE_NAME = "com.baidu.appsearch";
        public static final String WANDOUJIA_PACKAGE_NAME = "com.wandoujia.phonenix2";
        public static final String TENCENT_PACKAGE_NAME = "com.tencent.android.qqdownloader";
        public static final String PPZHUSHOU_PACKAGE_NAME = "com.pp.assistant";
        public static final String ANZHI_PACKAGE_NAME = "cn.goapk.market";
        public static final String VIVO_PACKAGE_NAME = "com.bbk.appstore";
        public static final String GOOGLE_PACKAGE_NAME = "com.android.vending";
        public static final String OPPO_PACKAGE_NAME = "com.oppo.market";
        public static final String HUAWEI_PACKAGE_NAME = "com.huawei.appmarket";
        public static final String MEIZU_PACKAGE_NAME = "com.meizu.mstore";
        public static final String XIAOMI_PACKAGE_NAME = "com.xiaomi.market";
        public static final String ZTE_PACKAGE_NAME = "zte.com.market";
        public static final String NIUBIA_PACKAGE_NAME = "com.nubia.neostore";
        public static final String ZHUOYI_PACKAGE_NAME = "com.zhuoyi.market";
    }

    /**
     * Instance state on the singleton, rebuilt by each getNewMarket call and read right after it
     * by startMarket. Access is not synchronized.
     */
    private List<String> marketPackages = null;

    /**
     * Clears the list, then adds at most one package: the first store whose flag is true and which
     * is installed, returning at once. Example: HUAWEI false and XIAOMI true with the Xiaomi store
     * installed gives [com.xiaomi.market], and the later checks are skipped. A null flag reached
     * in this chain throws on unboxing.
     */
    private void getNewMarket(Context context, MarketBean bean) {
            if (marketPackages == null) {
                marketPackages = new ArrayList<>();
            } else {
                marketPackages.clear();
            }

            // The && short-circuits, so the install check runs only for flagged stores.
            if (bean.gethUAWEI() && isCheckBaiduOrYYB(context, PACKAGE_NAME.HUAWEI_PACKAGE_NAME)) {
                marketPackages.add(PACKAGE_NAME.HUAWEI_PACKAGE_NAME);
                return;
            }
            if (bean.getxIAOMI() && isCheckBaiduOrYYB(context, PACKAGE_NAME.XIAOMI_PACKAGE_NAME)) {
                marketPackages.add(PACKAGE_NAME.XIAOMI_PACKAGE_NAME);
                return;
            }
            if (bean.getvIVO() && isCheckBaiduOrYYB(context, PACKAGE_NAME.VIVO_PACKAGE_NAME)) {
                marketPackages.add(PACKAGE_NAME.VIVO_PACKAGE_NAME);
                return;
            }
            if (bean.getoPPO() && isCheckBaiduOrYYB(context, PACKAGE_NAME.OPPO_PACKAGE_NAME)) {
                marketPackages.add(PACKAGE_NAME.OPPO_PACKAGE_NAME);
                return;
            }
            if (bean.getQh360() && isCheckBaiduOrYYB(context, PACKAGE_NAME.QH360_PACKAGE_NAME)) {
                marketPackages.add(PACKAGE_NAME.QH360_PACKAGE_NAME);
                return;
            }
            if (bean.gettENCENT() && isCheckBaiduOrYYB(context, PACKAGE_NAME.TENCENT_PACKAGE_NAME)) {
                marketPackages.add(PACKAGE_NAME.TENCENT_PACKAGE_NAME);
                return;
            }
            if (bean.getaNZHI() && isCheckBaiduOrYYB(context, PACKAGE_NAME.ANZHI_PACKAGE_NAME)) {
                marketPackages.add(PACKAGE_NAME.ANZHI_PACKAGE_NAME);
            }
    }

    /**
     * Always ends in either a store intent or gotoFir. The catch blocks turn any failure into the
     * web fallback.
     */
    public void startMarket(Context context, MarketBean bean) {
        try {
            if (bean == null) {
                gotoFir(context);
                return;
            }
            getNewMarket(context, bean);
            // An empty list means no flagged store is installed.
            if (marketPackages == null || marketPackages.size() == 0 || StringUtil.isEmpty(marketPackages.get(0))) {
                gotoFir(context);
                return;
            }

            // The page opened is for this app's own package, so the store shows this app.
            openMarket(context, context.getPackageName(), marketPackages.get(0));
        } catch (ActivityNotFoundException exception) {
            gotoFir(context);
        } catch (Exception e) {
            gotoFir(context);
        }
    }

    /**
     * NEW_TASK is required because the context may not be an Activity. This runs inside the catch
     * blocks above, so an exception thrown here reaches startMarket's caller.
     */
    private void gotoFir(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/releases"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Returns true only when brandName equals one of the listed brand strings and the flag tested
     * beside it is true; any other name gives false. A null flag among those tested throws on
     * unboxing.
     */
    private boolean havePack(String brandName, MarketBean bean) {

        if (BRAND.HUAWEI_BRAND.equals(brandName) && bean.gethUAWEI()) {
            return true;
        } else if (BRAND.VIVO_BRAND.equals(brandName) && bean.getvIVO()) {
            return true;
        } else if (BRAND.OPPO_BRAND.equals(brandName) && bean.getoPPO()) {
            return true;
        } else if (BRAND.XIAOMI_BRAND.equals(brandName) && bean.getQh360()) {
            return true;
        } else if (BRAND.QH360_BRAND.equals(brandName) && bean.getQh360()) {
            return true;
        } else if (BRAND.TENCENT.equals(brandName) && bean.gettENCENT()) {
            return true;
        } else if (BRAND.ANZHI.equals(brandName) && bean.getaNZHI()) {
            return true;
        }
        return false;
    }

    /**
     * Swallows every exception, so the caller gets no sign that the store could not open, and no
     * web fallback runs.
     */
    public void startMarket(Context context, String packageName, String marketPackage) {
        try {
            openMarket(context, packageName, marketPackage);
        } catch (Exception e) {
        }
    }

    /**
     * Exceptions are passed on to the caller, so a store that cannot open the page can be detected.
     */
    private void openMarket(Context context, String packageName, String marketPackage) {
        // The URI names the app whose page to show; marketPackage only chooses which store opens
        // it.
        Uri uri = Uri.parse(schemaUrl + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Binding the intent to one package means a store that is not installed raises
        // ActivityNotFoundException instead of offering other handlers.
        intent.setPackage(marketPackage);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Only delegates to isInstalled with the arguments swapped.
     */
    private boolean isCheckBaiduOrYYB(Context context, String marketPackage) {
        return isInstalled(marketPackage, context);

    }

    //判断应用是否安装
    private boolean isInstalled(String packageName, Context context) {
        // An empty name counts as not installed. A null name passes the equals test and then
        // throws on length().
        if ("".equals(packageName) || packageName.length() <= 0) {
            return false;
        }
        PackageInfo packageInfo = null;
        // getPackageInfo throws NameNotFoundException for an app that is not installed. The catch
        // leaves packageInfo null, so the result is false.
        try {
            packageInfo = context.getPackageManager().getPackageInfo(
                    packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageInfo != null;
    }

    /**
     * Maps a brand to the package of the store used for it. HONOR shares the Huawei store, ONEPLUS
     * the OPPO store, and SONY and GOOGLE the Google store. An unknown brand gives "", which
     * isInstalled treats as not installed.
     */
    private String getBrandName(String brand) {
        if (BRAND.HUAWEI_BRAND.equals(brand)) {
            return PACKAGE_NAME.HUAWEI_PACKAGE_NAME;
        } else if (BRAND.OPPO_BRAND.equals(brand)) {
            return PACKAGE_NAME.OPPO_PACKAGE_NAME;
        } else if (BRAND.VIVO_BRAND.equals(brand)) {
            return PACKAGE_NAME.VIVO_PACKAGE_NAME;
        } else if (BRAND.XIAOMI_BRAND.equals(brand)) {
            return PACKAGE_NAME.XIAOMI_PACKAGE_NAME;
        } else if (BRAND.LENOVO_BRAND.equals(brand)) {
            return PACKAGE_NAME.LIANXIANG_PACKAGE_NAME;
        } else if (BRAND.QH360_BRAND.equals(brand)) {
            return PACKAGE_NAME.QH360_PACKAGE_NAME;
        } else if (BRAND.MEIZU_BRAND.equals(brand)) {
            return PACKAGE_NAME.MEIZU_PACKAGE_NAME;
        } else if (BRAND.HONOR_BRAND.equals(brand)) {
            return PACKAGE_NAME.HUAWEI_PACKAGE_NAME;
        } else if (BRAND.XIAOLAJIAO_BRAND.equals(brand)) {
            return PACKAGE_NAME.ZHUOYI_PACKAGE_NAME;
        } else if (BRAND.ZTE_BRAND.equals(brand)) {
            return PACKAGE_NAME.ZTE_PACKAGE_NAME;
        } else if (BRAND.NIUBIA_BRAND.equals(brand)) {
            return PACKAGE_NAME.NIUBIA_PACKAGE_NAME;
        } else if (BRAND.ONE_PLUS_BRAND.equals(brand)) {
            return PACKAGE_NAME.OPPO_PACKAGE_NAME;
        } else if (BRAND.MEITU_BRAND.equals(brand)) {
            return PACKAGE_NAME.MEITU_PACKAGE_NAME;
        } else if (BRAND.SONY_BRAND.equals(brand)) {
            return PACKAGE_NAME.GOOGLE_PACKAGE_NAME;
        } else if (BRAND.GOOGLE_BRAND.equals(brand)) {
            return PACKAGE_NAME.GOOGLE_PACKAGE_NAME;
        }
        return "";
    }

    /**
     * Returns Build.BRAND as the device reports it, with its case unchanged.
     */
    private String getDeviceBrand() {
        String brand = android.os.Build.BRAND;
        return brand;
    }

    ;

    public static void launchAppDetail(Context context, String packageName, String marketPkg) {
        try {
            if (TextUtils.isEmpty(packageName))
                return;
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg))
                intent.setPackage(marketPkg);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
