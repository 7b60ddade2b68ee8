/*
 * Serializable pair of an int position and a String message, filled by the constructor and
 * changeable later through the setters.
 */
package com.talrivel.weishiedu.exam.entity;

import java.io.Serializable;

public class QuestionsMessageEvent implements Serializable {

	private int zongPosition;

	public QuestionsMessageEvent(int zongPosition, String message) {
		super();
		this.message = message;
		this.zongPosition = zongPosition;
	}
	
	/**
	 * Declared below the constructor but still assigned by it; null is stored as given.
	 */
	private String message;

	public int getZongPosition() {
		return zongPosition;
	}

	public void setZongPosition(int zongPosition) {
		this.zongPosition = zongPosition;
	}
	
	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
