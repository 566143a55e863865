/*
 * Serializable event carrying a target object and a packageMark string, each settable by
 * constructor or setter; the constructors delegate to the setters.
 */
package com.evravex.atongmu.commonlibrary.event;

import java.io.Serializable;

public class BaseEvent implements Serializable {

	/**
	 * An explicit id keeps serialization from using a computed one that changes with the class
	 * shape.
	 */
	private static final long serialVersionUID = 1L;
	private String packageMark = "";
	private Object target = null;

	public BaseEvent() {

	}

	public BaseEvent(Object target) {
		setTarget(target);
	}

	public BaseEvent(Object target, String packageMark) {
		setTarget(target);
		setPackageMark(packageMark);
	}

	public Object getTarget() {
		return target;
	}

	public void setTarget(Object target) {
		this.target = target;
	}

	public String getPackageMark() {
		return packageMark;
	}

	public void setPackageMark(String packageMark) {
		this.packageMark = packageMark;
	}

}
