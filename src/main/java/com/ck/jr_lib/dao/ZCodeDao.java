/*
 * Declares the storage operations for zcode and token pairs: saving one or many, looking one up by
 * zcode as an RxJava Single, and deleting one or all of them.
 */
package com.ck.jr_lib.dao;

import io.reactivex.Single;

import java.util.List;

public interface ZCodeDao {
    /**
     * 如果不存在将会被插入，如果存在则直接替换
     */
    void saveData(SaveZCodeBean bean);

    /**
     * 按zcode查询
     */
    public Single<SaveZCodeBean> selectByMeterId(String code);

    /**
     * 批量保存
     */
    public void saveList(List<SaveZCodeBean> datas);

    /**
     * 删除所有数据
     */
    public void deleteAll();

    /**
     * 根据zcode删除
     */
    public void deleteByMeterId(String string);
}
