/*
 * Holds one emoticon entry: an event type, an icon reference kept as a string, and the content
 * text, all read and written through accessors.
 */
package com.lorvovex.voicefun.common.publish.bean;

/**
 * 动态表情封装类
 */
public class EmoticonEntity {

	public String getContent() {
		return mContent;
	}

	public long getEventType() {
		return mEventType;
	}

	public String getIconUri() {
		return mIconUri;
	}

	public void setContent(String mContent) {
		this.mContent = mContent;
	}

	public void setEventType(long mEventType) {
		this.mEventType = mEventType;
	}

	public void setIconUri(String mIconUri) {
		this.mIconUri = mIconUri;
	}

	/**
	 * Stores the int as its decimal text, so 12 becomes "12", which getIconUri then returns.
	 */
	public void setIconUri(int icon) {
		this.mIconUri = icon + "";
	}

	/**
	 * Stays 0 unless the three-argument constructor or setEventType sets it.
	 */
	private long mEventType;

	private String mIconUri;

	private String mContent;
	
	public EmoticonEntity(String iconUri, String content) {
		mIconUri = iconUri;
		mContent = content;
	}
	
	public EmoticonEntity(String content) {
		mContent = content;
	}
	
	public EmoticonEntity() {

	}

	public EmoticonEntity(long eventType, String iconUri, String content) {
		this.mEventType = eventType;
		this.mIconUri = iconUri;
		this.mContent = content;
	}
	
}
