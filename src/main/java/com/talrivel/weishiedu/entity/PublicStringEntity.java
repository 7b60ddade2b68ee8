package com.talrivel.weishiedu.entity;

/**
 * 服务器返回: entity 为字符串.
 */
public class PublicStringEntity extends BaseBean<String> {
}
