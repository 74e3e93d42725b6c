/*
 * Serializable holder for one data entry of the tree, as listed under a TreeFirstBean's
 * SearchResults. Every value is a String: an ID and names, four slots of DTIDn, DTIDnSub,
 * DatanType and DatanImage, extra Data1 fields, and four-way groups of line titles, Gongshi ids,
 * GS names and GS units. An instance is built by the 30-argument constructor, by the no-argument
 * constructor followed by setters, or by reflection-based mapping. No method reads one field to
 * compute another.
 */
package cn.bravidor.www.nggf.model.bean;

import java.io.Serializable;

public class TreeCommonDataBean implements Serializable {
    /**
     * A fixed id keeps Java-serialized objects readable after fields are added or removed; fields
     * added since an object was written come back null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Identifiers and type codes are plain Strings with no parsing or checks, so comparisons must
     * use equals, and an absent value is null.
     */
    private String ID;
    private String dtname;
    private String dtnameshort;
    private String ImageType;
    private String DTID1;
    private String DTID1Sub;
    private String Data1Type;
    private String Data1Type1;
    private String Data1Image;

    /**
     * The four LineTitle, GongshiID, GSName and GSUnit groups are not constructor parameters; they
     * stay null unless a setter or a field-level mapper fills them.
     */
    private String LineTitle1;
    private String LineTitle2;
    private String LineTitle3;
    private String LineTitle4;

    /**
     * Slot n of GongshiID, GSName, GSUnit and LineTitle shares the index 1 to 4, but nothing here
     * ties the four together or checks that all of them are set.
     */
    private String GongshiID1;
    private String GongshiID2;
    private String GongshiID3;
    private String GongshiID4;

    private String GSName1;
    private String GSName2;
    private String GSName3;
    private String GSName4;

    private String GSUnit1;
    private String GSUnit2;
    private String GSUnit3;
    private String GSUnit4;

    /**
     * This accessor sits apart from the other Data1 accessors; it reads the same Data1Type that
     * the constructor's data1Type argument sets.
     */
    public String getData1Type() {
        return Data1Type;
    }

    public void setData1Type(String data1Type) {
        Data1Type = data1Type;
    }


    /**
     * Only slot 1 carries Pre, AddSub, AddSubHundCore and Type1 to Type5; slots 2 to 4 have just
     * an id, a sub id, a type and an image.
     */
    private String Data1Pre;
    private String Data1AddSub;
    private String Data1AddSubHundCore;
    private String Data1Type2;
    private String Data1Type3;
    private String Data1Type4;
    private String Data1Type5;
    private String DTID2;
    private String DTID2Sub;
    private String Data2Type;
    private String Data2Image;
    private String DTID3;
    private String DTID3Sub;
    private String Data3Type;
    private String Data3Image;
    private String DTID4;
    private String DTID4Sub;
    private String Data4Type;
    private String Data4Image;
    private String aod;

    /**
     * The accessors for firstId appear above its declaration; Java allows this, because field
     * order in the class body does not affect method access.
     */
    public String getFirstId() {
        return firstId;
    }

    public void setFirstId(String firstId) {
        this.firstId = firstId;
    }

    private String firstId;

    /**
     * Arguments are stored by position with no validation or copying, and every one is a String,
     * so two swapped arguments still compile and land in the wrong fields. Fields whose names
     * start uppercase, such as ImageType and the DatanType fields, are assigned without this.,
     * because they differ from their parameters only in case. If a parameter were renamed to match
     * its field exactly, that unqualified line would assign the parameter to itself.
     */
    public TreeCommonDataBean(String ID, String dtname, String dtnameshort, String imageType, String DTID1, String DTID1Sub, String data1Type, String data1Type1, String data1Image, String data1Pre, String data1AddSub, String data1AddSubHundCore, String data1Type2, String data1Type3, String data1Type4, String data1Type5, String DTID2, String DTID2Sub, String data2Type, String data2Image, String DTID3, String DTID3Sub, String data3Type, String data3Image, String DTID4, String DTID4Sub, String data4Type, String data4Image, String aod, String firstId) {
        this.ID = ID;
        this.dtname = dtname;
        this.dtnameshort = dtnameshort;
        ImageType = imageType;
        this.DTID1 = DTID1;
        this.DTID1Sub = DTID1Sub;
        Data1Type = data1Type;
        Data1Type1 = data1Type1;
        Data1Image = data1Image;
        Data1Pre = data1Pre;
        Data1AddSub = data1AddSub;
        Data1AddSubHundCore = data1AddSubHundCore;
        Data1Type2 = data1Type2;
        Data1Type3 = data1Type3;
        Data1Type4 = data1Type4;
        Data1Type5 = data1Type5;
        this.DTID2 = DTID2;
        this.DTID2Sub = DTID2Sub;
        Data2Type = data2Type;
        Data2Image = data2Image;
        this.DTID3 = DTID3;
        this.DTID3Sub = DTID3Sub;
        Data3Type = data3Type;
        Data3Image = data3Image;
        this.DTID4 = DTID4;
        this.DTID4Sub = DTID4Sub;
        Data4Type = data4Type;
        Data4Image = data4Image;
        this.aod = aod;
        this.firstId = firstId;
    }

    /**
     * Every field starts null; setters or a reflection-based mapper fill it afterwards.
     */
    public TreeCommonDataBean() {
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getDtname() {
        return dtname;
    }

    public void setDtname(String dtname) {
        this.dtname = dtname;
    }

    public String getDtnameshort() {
        return dtnameshort;
    }

    public void setDtnameshort(String dtnameshort) {
        this.dtnameshort = dtnameshort;
    }

    public String getImageType() {
        return ImageType;
    }

    public void setImageType(String ImageType) {
        this.ImageType = ImageType;
    }

    /**
     * DTID1 through DTID4 each have a matching Sub getter and setter; the setters store what they
     * are given, null included.
     */
    public String getDTID1() {
        return DTID1;
    }

    public void setDTID1(String DTID1) {
        this.DTID1 = DTID1;
    }

    public String getDTID1Sub() {
        return DTID1Sub;
    }

    public void setDTID1Sub(String DTID1Sub) {
        this.DTID1Sub = DTID1Sub;
    }

    public String getData1Type1() {
        return Data1Type1;
    }

    public void setData1Type1(String Data1Type1) {
        this.Data1Type1 = Data1Type1;
    }

    public String getData1Image() {
        return Data1Image;
    }

    public void setData1Image(String Data1Image) {
        this.Data1Image = Data1Image;
    }

    public String getData1Pre() {
        return Data1Pre;
    }

    /**
     * setData1Pre and the other Data1 setters overwrite one field each and never clear or
     * recompute related Data1 fields.
     */
    public void setData1Pre(String Data1Pre) {
        this.Data1Pre = Data1Pre;
    }


    public String getData1AddSub() {
        return Data1AddSub;
    }

    public void setData1AddSub(String Data1AddSub) {
        this.Data1AddSub = Data1AddSub;
    }

    public String getData1AddSubHundCore() {
        return Data1AddSubHundCore;
    }

    public void setData1AddSubHundCore(String Data1AddSubHundCore) {
        this.Data1AddSubHundCore = Data1AddSubHundCore;
    }

    public String getData1Type2() {
        return Data1Type2;
    }

    public void setData1Type2(String Data1Type2) {
        this.Data1Type2 = Data1Type2;
    }

    public String getData1Type3() {
        return Data1Type3;
    }

    public void setData1Type3(String Data1Type3) {
        this.Data1Type3 = Data1Type3;
    }


    public String getData1Type4() {
        return Data1Type4;
    }

    public void setData1Type4(String Data1Type4) {
        this.Data1Type4 = Data1Type4;
    }

    public String getData1Type5() {
        return Data1Type5;
    }

    public void setData1Type5(String Data1Type5) {
        this.Data1Type5 = Data1Type5;
    }

    public String getDTID2() {
        return DTID2;
    }

    public void setDTID2(String DTID2) {
        this.DTID2 = DTID2;
    }

    public String getDTID2Sub() {
        return DTID2Sub;
    }

    public void setDTID2Sub(String DTID2Sub) {
        this.DTID2Sub = DTID2Sub;
    }

    public String getData2Type() {
        return Data2Type;
    }

    public void setData2Type(String Data2Type) {
        this.Data2Type = Data2Type;
    }

    public String getData2Image() {
        return Data2Image;
    }

    public void setData2Image(String Data2Image) {
        this.Data2Image = Data2Image;
    }

    public String getDTID3() {
        return DTID3;
    }

    /**
     * This stores its argument in DTID3 as given; the parameter name does not matter to callers.
     */
    public void setDTID3(String nodeDTID3) {
        this.DTID3 = nodeDTID3;
    }

    public String getDTID3Sub() {
        return DTID3Sub;
    }

    public void setDTID3Sub(String DTID3Sub) {
        this.DTID3Sub = DTID3Sub;
    }

    public String getData3Type() {
        return Data3Type;
    }

    public void setData3Type(String Data3Type) {
        this.Data3Type = Data3Type;
    }

    public String getData3Image() {
        return Data3Image;
    }

    public void setData3Image(String Data3Image) {
        this.Data3Image = Data3Image;
    }

    public String getDTID4() {
        return DTID4;
    }

    /**
     * Like setDTID3, this writes only DTID4 and leaves DTID4Sub, Data4Type and Data4Image
     * untouched, so a slot can end up partly filled.
     */
    public void setDTID4(String nodeDTID) {
        this.DTID4 = nodeDTID;
    }

    public String getDTID4Sub() {
        return DTID4Sub;
    }

    public void setDTID4Sub(String DTID4Sub) {
        this.DTID4Sub = DTID4Sub;
    }

    public String getData4Type() {
        return Data4Type;
    }

    public void setData4Type(String Data4Type) {
        this.Data4Type = Data4Type;
    }

    public String getData4Image() {
        return Data4Image;
    }

    public void setData4Image(String Data4Image) {
        this.Data4Image = Data4Image;
    }

    /**
     * getAod and setAod pass the aod string through unchanged; the constructor sets it from its
     * second-to-last argument.
     */
    public String getAod() {
        return aod;
    }

    public void setAod(String aod) {
        this.aod = aod;
    }

    public String getLineTitle1() {
        return LineTitle1;
    }

    public void setLineTitle1(String lineTitle1) {
        LineTitle1 = lineTitle1;
    }

    public String getLineTitle2() {
        return LineTitle2;
    }

    public void setLineTitle2(String lineTitle2) {
        LineTitle2 = lineTitle2;
    }

    public String getLineTitle3() {
        return LineTitle3;
    }

    public void setLineTitle3(String lineTitle3) {
        LineTitle3 = lineTitle3;
    }

    public String getLineTitle4() {
        return LineTitle4;
    }

    public void setLineTitle4(String lineTitle4) {
        LineTitle4 = lineTitle4;
    }

    /**
     * The GongshiID setters assign without this., which works because each parameter starts
     * lowercase while its field starts uppercase.
     */
    public String getGongshiID1() {
        return GongshiID1;
    }

    public void setGongshiID1(String gongshiID1) {
        GongshiID1 = gongshiID1;
    }

    public String getGongshiID2() {
        return GongshiID2;
    }

    public void setGongshiID2(String gongshiID2) {
        GongshiID2 = gongshiID2;
    }

    public String getGongshiID3() {
        return GongshiID3;
    }

    public void setGongshiID3(String gongshiID3) {
        GongshiID3 = gongshiID3;
    }

    public String getGongshiID4() {
        return GongshiID4;
    }

    public void setGongshiID4(String gongshiID4) {
        GongshiID4 = gongshiID4;
    }

    /**
     * The GSName and GSUnit setters take parameters spelled exactly like their fields, so they
     * need the this. prefix to reach the field.
     */
    public String getGSName1() {
        return GSName1;
    }

    public void setGSName1(String GSName1) {
        this.GSName1 = GSName1;
    }

    public String getGSName2() {
        return GSName2;
    }

    public void setGSName2(String GSName2) {
        this.GSName2 = GSName2;
    }

    public String getGSName3() {
        return GSName3;
    }

    public void setGSName3(String GSName3) {
        this.GSName3 = GSName3;
    }

    public String getGSName4() {
        return GSName4;
    }

    public void setGSName4(String GSName4) {
        this.GSName4 = GSName4;
    }

    public String getGSUnit1() {
        return GSUnit1;
    }

    public void setGSUnit1(String GSUnit1) {
        this.GSUnit1 = GSUnit1;
    }

    public String getGSUnit2() {
        return GSUnit2;
    }

    public void setGSUnit2(String GSUnit2) {
        this.GSUnit2 = GSUnit2;
    }

    public String getGSUnit3() {
        return GSUnit3;
    }

    public void setGSUnit3(String GSUnit3) {
        this.GSUnit3 = GSUnit3;
    }

    public String getGSUnit4() {
        return GSUnit4;
    }

    public void setGSUnit4(String GSUnit4) {
        this.GSUnit4 = GSUnit4;
    }
}
