/*
 * Holds a keep-alive response: online and organType codes, a microphone state, a display status
 * string, and a map from Integer keys to Integer values for microphones. toString renders all of
 * these into one brace-wrapped text line.
 */
package com.lorvovex.voicefun.bussinessModel.api.bean;

import java.util.Map;

public class KeepAliveRespBean {

    private int online;

    private int organType;

    private Map<Integer, Integer> microphones;

    private int microphoneState;
    private String displayStatusStr;

    public String getDisplayStatusStr() {
        return displayStatusStr;
    }

    public int getMicrophoneState() {
        return microphoneState;
    }

    public Map<Integer, Integer> getMicrophones() {
        return microphones;
    }

    public int getOnline() {
        return online;
    }

    public int getOrganType() {
        return organType;
    }

    public void setDisplayStatusStr(String displayStatusStr) {
        this.displayStatusStr = displayStatusStr;
    }

    public void setMicrophoneState(int microphoneState) {
        this.microphoneState = microphoneState;
    }

    public void setMicrophones(Map<Integer, Integer> microphones) {
        this.microphones = microphones;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setOrganType(int organType) {
        this.organType = organType;
    }

    /**
     * Walks microphones.keySet() and writes each entry as key:value, then appends the four scalar
     * fields with quoted keys. microphones is dereferenced with no null check, so it must be set
     * before this is called.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("\"mics\":{");
        for (Integer index : microphones.keySet()) {
            builder.append(index + ":"
                    + microphones.get(index));
            // With a one-entry map such as {1:0}, size minus one is 0, so no comma is written and
            // that section reads "mics":{1:0}.
            if (microphones.keySet().size() - 1 > 0) {
                builder.append(",");
            }
        }
        builder.append("},");
        builder.append("\"online\":" + online);
        builder.append("\"microphoneState\":" + microphoneState);
        builder.append("\"displayStatusStr\":" + displayStatusStr);
        builder.append("\"organType\":" + organType);
        builder.append("}");
        return builder.toString();
    }

}
