/*
 * Response that adds one public, directly assigned Results string to the fields of BaseResults.
 */
package cn.bravidor.www.nggf.model.bean;

public class TreeBeanGZip extends BaseResults {

    public String Results;

}
