/*
 * Payload posted on an event bus: a type plus an optional object and two ints.
 */
package com.lib.custom.event;

/**
 * 事件(用于EventBus传输事件)
 * 
 */
public class Event {
	/** 附带的对象 */
	public Object obj;
	/** 事件类型 */
	public EventType type;
	/** 整型参数之一 */
	public int arg1;
	/** 扩展字段之一 */
	public int arg2;

	/**
	 * Constructors leave unset fields null or 0; arg2 has no constructor and is only set by
	 * assigning the field.
	 */
	public Event(EventType type) {
		this.type = type;
	}

	public Event(EventType type, Object obj) {
		this.type = type;
		this.obj = obj;
	}

	public Event(EventType type, int arg1) {
		this.type = type;
		this.arg1 = arg1;
	}

	public Event(EventType type, int arg1, Object obj) {
		this.type = type;
		this.arg1 = arg1;
		this.obj = obj;
	}

	@Override
	public String toString() {
		return "Event{type=" + this.type + ", arg1=" + this.arg1 + ", arg2=" + this.arg2 + ", obj=" + this.obj + '}';
	}
}
