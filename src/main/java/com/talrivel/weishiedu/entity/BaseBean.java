package com.talrivel.weishiedu.entity;

/**
 * 服务器返回: {"success", "message", "entity"}.
 */
public class BaseBean<T> extends PublicEntity {
    private T entity;

    public T getEntity() {
        return entity;
    }
}
