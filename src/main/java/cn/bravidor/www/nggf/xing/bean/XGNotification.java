/*
 * Holds one push notification's row id, message id, title, content, activity and update time.
 */
package cn.bravidor.www.nggf.xing.bean;

/**
 * A received push notification.
 */
public class XGNotification {

    private Long id;
    private long msg_id;
    private String title;
    private String content;
    private String activity;
    private String update_time;
}
