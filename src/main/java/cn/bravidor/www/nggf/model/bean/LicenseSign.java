/*
 * Holds the main and sub license entered at activation; only the sub license can be read back.
 */
package cn.bravidor.www.nggf.model.bean;

/**
 * 软件激活时输入的主、子许可，以 "licensekey" 存在偏好里；子许可参与每天的 LicenseSign 签名。
 */
public class LicenseSign {

    private String MianLicense;
    private String SubLicense;

    public void setMianLicense(String mianLicense) {
        MianLicense = mianLicense;
    }

    /**
     * The sub license read back when requests are signed.
     */
    public String getSubLicense() {
        return SubLicense;
    }

    public void setSubLicense(String subLicense) {
        SubLicense = subLicense;
    }
}
