/*
 * Carries purchase state as public fields read and written directly; nothing here checks the int
 * fields against the integer constants declared beside them.
 */
package cn.bravidor.www.nggf.model.bean;

public class Purchased extends BaseResults {

  public static final int PREMONEY_NO_USE = 0;
  public static final int PREMONEY_USE = 1;

  public static final int PURCHAS_NO = 0;
  public static final int PURCHAS_YES = 1;
  public static final int PURCHAS_READ = 2;
  public static final int PURCHAS_NO_READ = 3;

  public static final int SENDSMS_NO = 0;
  public static final int SENDSMS_YES = 1;

  /**
   * Purchased	是否购买
   * Price	价格
   * MobileNumber	手机号码
   */
  public int Purchased;
  public double Price;
  public String MobileNumber;
  public double HasPreMoney;
  public int SendSms;

}
