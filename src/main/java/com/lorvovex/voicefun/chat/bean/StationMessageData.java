/*
 * A plain data holder for a versioned list of station messages. Each DataInfo entry carries one
 * message's text, titles, links, image, receiver, type code, read flag and times. The getters and
 * setters only read and write fields, with no checks and no defaults, so the object fields stay
 * null and the numbers stay zero until they are set.
 */
package com.lorvovex.voicefun.chat.bean;

import java.util.List;

public class StationMessageData {
    /**
     * The bean stores the version unchanged; nothing in this class compares it or increments it.
     */
    private long version;
    private List<DataInfo> data;

    public List<DataInfo> getData() {
        return data;
    }

    public long getVersion() {
        return version;
    }

    /**
     * Keeps the caller's list object itself, not a copy, so any later change the caller makes to
     * that list is visible through getData.
     */
    public void setData(List<DataInfo> data) {
        this.data = data;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    /**
     * DataInfo is a non-static inner class, so every instance holds a reference to an enclosing
     * StationMessageData and can only be built through one, as outer.new DataInfo().
     */
    public class DataInfo {
        private String createTime;
        private String endSendTime;
        /**
         * The read state is an int rather than a boolean, and the setter accepts any value; no
         * constant here says which numbers mean read.
         */
        private int isRead;
        private String letterPaperBack;
        private String messageContents;
        private String messageId;
        private String messageImgUrl;
        private String messageLink;
        private String messageReceiver;
        /**
         * The type code is stored as given, and this class defines no set of allowed values.
         */
        private int messageType;
        private String remarks;
        private String secondTitle;
        private String secondTitleUrl;
        /**
         * sendTime is a long while createTime and endSendTime are strings, so comparing these
         * times needs one form converted to the other first.
         */
        private long sendTime;
        private String title;

        public String getCreateTime() {
            return createTime;
        }

        public String getEndSendTime() {
            return endSendTime;
        }

        public int getIsRead() {
            return isRead;
        }

        public String getLetterPaperBack() {
            return letterPaperBack;
        }

        public String getMessageContents() {
            return messageContents;
        }

        public String getMessageId() {
            return messageId;
        }

        public String getMessageImgUrl() {
            return messageImgUrl;
        }

        public String getMessageLink() {
            return messageLink;
        }

        public String getMessageReceiver() {
            return messageReceiver;
        }

        public int getMessageType() {
            return messageType;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getSecondTitle() {
            return secondTitle;
        }

        public String getSecondTitleUrl() {
            return secondTitleUrl;
        }

        public long getSendTime() {
            return sendTime;
        }

        public String getTitle() {
            return title;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEndSendTime(String endSendTime) {
            this.endSendTime = endSendTime;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public void setLetterPaperBack(String letterPaperBack) {
            this.letterPaperBack = letterPaperBack;
        }

        public void setMessageContents(String messageContents) {
            this.messageContents = messageContents;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public void setMessageImgUrl(String messageImgUrl) {
            this.messageImgUrl = messageImgUrl;
        }

        public void setMessageLink(String messageLink) {
            this.messageLink = messageLink;
        }

        public void setMessageReceiver(String messageReceiver) {
            this.messageReceiver = messageReceiver;
        }

        public void setMessageType(int messageType) {
            this.messageType = messageType;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSecondTitle(String secondTitle) {
            this.secondTitle = secondTitle;
        }

        public void setSecondTitleUrl(String secondTitleUrl) {
            this.secondTitleUrl = secondTitleUrl;
        }

        public void setSendTime(long sendTime) {
            this.sendTime = sendTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
