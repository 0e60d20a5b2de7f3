/*
 * Holds a profit summary made of two int totals plus a list of entries, each with a microphone
 * index, a start time, a balance and an amount of money. Only getters and setters are present, and
 * no code ties the totals to the sums of the list entries.
 */
package com.lorvovex.voicefun.lantaren.bean.resp;

import java.util.List;

public class AccuProfitRespBean {
    private int totalBalance;
    private int totalMoney;
    /**
     * The accessors for this field are named getProfitListBeans and setProfitListBeans, so mapping
     * by field sees roomMicrophoneMoneyBeanLisrt while mapping by property sees profitListBeans.
     */
    private List<AccuProfitListBean> roomMicrophoneMoneyBeanLisrt;

    public List<AccuProfitListBean> getProfitListBeans() {
        return roomMicrophoneMoneyBeanLisrt;
    }

    public int getTotalBalance() {
        return totalBalance;
    }

    public int getTotalMoney() {
        return totalMoney;
    }

    public void setProfitListBeans(List<AccuProfitListBean> roomMicrophoneMoneyBeanLisrt) {
        this.roomMicrophoneMoneyBeanLisrt = roomMicrophoneMoneyBeanLisrt;
    }

    public void setTotalBalance(int totalBalance) {
        this.totalBalance = totalBalance;
    }

    public void setTotalMoney(int totalMoney) {
        this.totalMoney = totalMoney;
    }

    /**
     * This is an inner (non-static) class, so creating one with new needs an enclosing
     * AccuProfitRespBean instance.
     */
    public class AccuProfitListBean {
        private int microphoneIndex;
        private long initTime;
        private int balance;
        private int money;

        public int getBalance() {
            return balance;
        }

        public long getInitTime() {
            return initTime;
        }

        public int getMicrophoneIndex() {
            return microphoneIndex;
        }

        public int getMoney() {
            return money;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public void setInitTime(long initTime) {
            this.initTime = initTime;
        }

        public void setMicrophoneIndex(int microphoneIndex) {
            this.microphoneIndex = microphoneIndex;
        }

        public void setMoney(int money) {
            this.money = money;
        }
    }
}
