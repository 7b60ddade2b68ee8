/*
 * Public-field message holder; questionContent stays null and ints stay 0 until callers set them.
 */
package com.talrivel.weishiedu.exam.entity;

public class ExamSubOptionMessage {

	public int msgFlag;
	public int questionId;
	public int questionNum;
	public String questionContent;

}
