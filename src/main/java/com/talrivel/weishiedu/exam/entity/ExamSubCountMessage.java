/*
 * Plain holder with public fields and no methods; callers read and write them directly.
 */
package com.talrivel.weishiedu.exam.entity;

/**
 * 切换数字下标传送
 */
public class ExamSubCountMessage {
		public int msgFlag;
		public int subSize;
		public int questionId;
		
}
