package cn.bravidor.www.nggf.xing.common;

/**
 * Keeper of received push notifications; the app declares it but calls nothing on it.
 */
public class NotificationService {
}
