package com.torvenix.gamevideo.event;

/** Posted when a video was reported: the position the report screen was opened with. */
public class ReportEvent {
    private String position;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
