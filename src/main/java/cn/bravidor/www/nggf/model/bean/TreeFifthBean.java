/*
 * Holds one record of a five-level tree, from the scode1 to scode5 fields, and nearly every value
 * is kept as a String exactly as it was supplied. There are three ways to fill it: the no-argument
 * constructor, which also suits Gson, and two long positional constructors that cover different
 * subsets of fields. After that, plain getters and setters read and write the fields directly. The
 * @SerializedName import ties the class to Gson, so the field names, not the accessor names,
 * decide which JSON keys bind. Nested chart rows sit in a list of TreeSubDataBean.
 */
package cn.bravidor.www.nggf.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable but declares no serialVersionUID, so the JVM computes one from the class
 * structure; adding, removing or retyping any field changes that id and blocks reading instances
 * serialized before the change. Serializing an instance whose SubSubResults list is non-null also
 * requires the list and its elements to be serializable. equals and hashCode are inherited from
 * Object, so two beans with identical values are still distinct as keys or set members.
 */
public class TreeFifthBean implements Serializable {

    // 5级树目录结构
    private String ID; //数据ID
    /**
     * Gson's default naming uses the field name as the JSON key, case included, so these fields
     * bind to keys such as scode1 and ID. Renaming a field silently stops it from being filled.
     * Only the second constructor sets scode5, so any bean built through the first constructor has
     * a null scode5.
     */
    private String scode1; // 目录编码
    private String scode2; //产品编码
    private String scode3; //品种编码
    private String scode4; //规格编码
    private String scode5; //其他类
    private String dtname;  //数据名称
    private String dtymd; //单位
    private String dtcomparetype; //对比类型
    private String dbaseType; //基值类型
    /**
     * These sub-data flags and titles are stored verbatim. Nothing in this class parses, trims or
     * checks them, so "1", "true", "" and null all pass through unchanged.
     */
    private String isSubDatas;
    private String subDatasTitle;
    private String subDatasDb;
    private String subDatasDb2;
    private String subAtt1Db;
    private String subAtt2Db;
    private String subAtt3Db;
    /**
     * Series 1 to 5 each have a Type, a UnitType and a UnitConv field, and series 2 to 5 also have
     * an isDataN flag. Series 6 to 20, declared at the end of the class, have only a Type field.
     * Code that loops over all twenty series cannot expect unit fields past series 5.
     */
    private String Data1Type;
    private String Data1UnitType;
    private String Data1UnitConv;
    private String isData2;
    private String Data2Type;
    private String Data2UnitType;
    private String Data2UnitConv;
    private String isData3;
    private String Data3Type;
    private String Data3UnitType;
    private String Data3UnitConv;
    private String isData4;
    private String Data4Type;
    private String Data4UnitType;
    private String Data4UnitConv;
    private String isData5;
    private String Data5Type;
    private String Data5UnitType;
    private String Data5UnitConv;
    /**
     * The three is-prefixed flags here match, name for name, the n- and d-prefixed value groups
     * below. The class does not link them, so setting a flag never clears or fills the matching
     * values.
     */
    private String isPreData;
    private String isAddSubData;
    private String isAddSubHundCore;
    /**
     * Dates and counts are plain Strings with no format enforced, so comparing them or doing
     * arithmetic on them is left to the caller. An empty string and null are stored differently.
     */
    private String startdate;
    private String enddataisCurrent; //是否有当日数据
    private String enddata;
    private String dtod; //数据天计数
    private String dtdesc;
    private String techdbname; //文华数据库
    private String techtablename; //文华表名
    private String techsqlmain;//文华sql
    /**
     * Only ndata1 to ndata5 are declared here; ndata6 to ndata20 appear at the end of the class.
     * toString reads ndata1 and ndata2 only.
     */
    private String ndate;//每个标的的最新日期
    private String ndata1; //最新数据
    private String ndata2;
    private String ndata3;
    private String ndata4;
    private String ndata5;
    private String npredata;
    private String naddsubdata;
    private String naddsubhundcore;
    /**
     * The fields Ddata1 to Ddata5 start with an uppercase D while their getters are getDdata1 and
     * so on. Under Gson's default naming the JSON key is Ddata1, not ddata1.
     */
    private String ddate;
    private String Ddata1;
    private String Ddata2;
    private String Ddata3;
    private String Ddata4;
    private String Ddata5;
    private String dpredata;
    private String daddsubdata;
    private String daddsubhundcore;
    /**
     * isbuy is stored as a String like every other flag here. No boolean conversion happens in
     * this class.
     */
    private String isbuy;

    //图标数据
    @SerializedName("SubSubResults")
    private List<TreeSubDataBean> SubSubResults;

    //图表查询的FLAG
    private String TargetFlagVar;

    //标题行
    private String TitleLine;

    //公式ID
    private String GongshiID;

    /**
     * Parameters are matched by position only, and every one is a String, so swapping two
     * arguments compiles and silently stores values in the wrong fields. This constructor sets
     * TitleLine. It leaves scode5, Data6Type to Data20Type, ndata6 to ndata20, SubSubResults and
     * GongshiID null.
     */
    public TreeFifthBean(String ID, String scode1, String scode2, String scode3, String scode4, String dtname, String dtymd, String dtcomparetype, String dbaseType, String isSubDatas, String subDatasTitle, String subDatasDb, String subDatasDb2, String subAtt1Db, String subAtt2Db, String subAtt3Db, String data1Type, String data1UnitType, String data1UnitConv, String isData2, String data2Type, String data2UnitType, String data2UnitConv, String isData3, String data3Type, String data3UnitType, String data3UnitConv, String isData4, String data4Type, String data4UnitType, String data4UnitConv, String isData5, String data5Type, String data5UnitType, String data5UnitConv, String isPreData, String isAddSubData, String isAddSubHundCore, String startdate, String enddataisCurrent, String enddata, String dtod, String dtdesc, String techdbname, String techtablename, String techsqlmain, String ndate, String ndata1, String ndata2, String ndata3, String ndata4, String ndata5, String npredata, String naddsubdata, String naddsubhundcore, String ddate, String ddata1, String ddata2, String ddata3, String ddata4, String ddata5, String dpredata, String daddsubdata, String daddsubhundcore, String isbuy, String targetFlagVar, String titleLINE) {
        this.ID = ID;
        this.scode1 = scode1;
        this.scode2 = scode2;
        this.scode3 = scode3;
        this.scode4 = scode4;
        this.dtname = dtname;
        this.dtymd = dtymd;
        this.dtcomparetype = dtcomparetype;
        this.dbaseType = dbaseType;
        this.isSubDatas = isSubDatas;
        this.subDatasTitle = subDatasTitle;
        this.subDatasDb = subDatasDb;
        this.subDatasDb2 = subDatasDb2;
        this.subAtt1Db = subAtt1Db;
        this.subAtt2Db = subAtt2Db;
        this.subAtt3Db = subAtt3Db;
        // No this. prefix is needed because the parameter data1Type differs in case from the field
        // Data1Type. If a parameter were renamed to match its field exactly, this form would
        // assign the parameter to itself and leave the field null.
        Data1Type = data1Type;
        Data1UnitType = data1UnitType;
        Data1UnitConv = data1UnitConv;
        this.isData2 = isData2;
        Data2Type = data2Type;
        Data2UnitType = data2UnitType;
        Data2UnitConv = data2UnitConv;
        this.isData3 = isData3;
        Data3Type = data3Type;
        Data3UnitType = data3UnitType;
        Data3UnitConv = data3UnitConv;
        this.isData4 = isData4;
        Data4Type = data4Type;
        Data4UnitType = data4UnitType;
        Data4UnitConv = data4UnitConv;
        this.isData5 = isData5;
        Data5Type = data5Type;
        Data5UnitType = data5UnitType;
        Data5UnitConv = data5UnitConv;
        this.isPreData = isPreData;
        this.isAddSubData = isAddSubData;
        this.isAddSubHundCore = isAddSubHundCore;
        this.startdate = startdate;
        this.enddataisCurrent = enddataisCurrent;
        this.enddata = enddata;
        this.dtod = dtod;
        this.dtdesc = dtdesc;
        this.techdbname = techdbname;
        this.techtablename = techtablename;
        this.techsqlmain = techsqlmain;
        this.ndate = ndate;
        this.ndata1 = ndata1;
        this.ndata2 = ndata2;
        this.ndata3 = ndata3;
        this.ndata4 = ndata4;
        this.ndata5 = ndata5;
        this.npredata = npredata;
        this.naddsubdata = naddsubdata;
        this.naddsubhundcore = naddsubhundcore;
        this.ddate = ddate;
        // The same case difference is what lets Ddata1 = ddata1 reach the field. A rename that
        // makes the two names identical would turn this line into a self-assignment.
        Ddata1 = ddata1;
        Ddata2 = ddata2;
        Ddata3 = ddata3;
        Ddata4 = ddata4;
        Ddata5 = ddata5;
        this.dpredata = dpredata;
        this.daddsubdata = daddsubdata;
        this.daddsubhundcore = daddsubhundcore;
        this.isbuy = isbuy;
        // Only this constructor sets TitleLine. Beans built by the other constructors keep it null
        // unless setTitleLine is called.
        TargetFlagVar = targetFlagVar;
        TitleLine = titleLINE;
    }

    /**
     * Leaves every field null. Gson uses an available no-argument constructor when it builds an
     * instance, then fills only the keys present in the JSON, so absent keys stay null.
     */
    public TreeFifthBean() {
    }

    /**
     * Inserts scode5 as the sixth argument, so every later argument sits one position further
     * along than in the first constructor. For example, dtname is the seventh argument here but
     * the sixth there. A call moved from one constructor to the other without adding or removing
     * scode5 shifts every value by one, with no compile error. After targetFlagVar come the Type
     * values for series 6 to 20, then ndata6 to ndata20.
     */
    public TreeFifthBean(String ID, String scode1, String scode2, String scode3, String scode4, String scode5, String dtname, String dtymd, String dtcomparetype, String dbaseType, String isSubDatas, String subDatasTitle, String subDatasDb, String subDatasDb2, String subAtt1Db, String subAtt2Db, String subAtt3Db, String data1Type, String data1UnitType, String data1UnitConv, String isData2, String data2Type, String data2UnitType, String data2UnitConv, String isData3, String data3Type, String data3UnitType, String data3UnitConv, String isData4, String data4Type, String data4UnitType, String data4UnitConv, String isData5, String data5Type, String data5UnitType, String data5UnitConv, String isPreData, String isAddSubData, String isAddSubHundCore, String startdate, String enddataisCurrent, String enddata, String dtod, String dtdesc, String techdbname, String techtablename, String techsqlmain, String ndate, String ndata1, String ndata2, String ndata3, String ndata4, String ndata5, String npredata, String naddsubdata, String naddsubhundcore, String ddate, String ddata1, String ddata2, String ddata3, String ddata4, String ddata5, String dpredata, String daddsubdata, String daddsubhundcore, String isbuy, String targetFlagVar, String data6Type, String data7Type, String data8Type, String data9Type, String data10Type, String data11Type, String data12Type, String data13Type, String data14Type, String data15Type, String data16Type, String data17Type, String data18Type, String data19Type, String data20Type, String ndata6, String ndata7, String ndata8, String ndata9, String ndata10, String ndata11, String ndata12, String ndata13, String ndata14, String ndata15, String ndata16, String ndata17, String ndata18, String ndata19, String ndata20) {
        this.ID = ID;
        this.scode1 = scode1;
        this.scode2 = scode2;
        this.scode3 = scode3;
        this.scode4 = scode4;
        // This is the only constructor that assigns scode5.
        this.scode5 = scode5;
        this.dtname = dtname;
        this.dtymd = dtymd;
        this.dtcomparetype = dtcomparetype;
        this.dbaseType = dbaseType;
        this.isSubDatas = isSubDatas;
        this.subDatasTitle = subDatasTitle;
        this.subDatasDb = subDatasDb;
        this.subDatasDb2 = subDatasDb2;
        this.subAtt1Db = subAtt1Db;
        this.subAtt2Db = subAtt2Db;
        this.subAtt3Db = subAtt3Db;
        Data1Type = data1Type;
        Data1UnitType = data1UnitType;
        Data1UnitConv = data1UnitConv;
        this.isData2 = isData2;
        Data2Type = data2Type;
        Data2UnitType = data2UnitType;
        Data2UnitConv = data2UnitConv;
        this.isData3 = isData3;
        Data3Type = data3Type;
        Data3UnitType = data3UnitType;
        Data3UnitConv = data3UnitConv;
        this.isData4 = isData4;
        Data4Type = data4Type;
        Data4UnitType = data4UnitType;
        Data4UnitConv = data4UnitConv;
        this.isData5 = isData5;
        Data5Type = data5Type;
        Data5UnitType = data5UnitType;
        Data5UnitConv = data5UnitConv;
        this.isPreData = isPreData;
        this.isAddSubData = isAddSubData;
        this.isAddSubHundCore = isAddSubHundCore;
        this.startdate = startdate;
        this.enddataisCurrent = enddataisCurrent;
        this.enddata = enddata;
        this.dtod = dtod;
        this.dtdesc = dtdesc;
        this.techdbname = techdbname;
        this.techtablename = techtablename;
        this.techsqlmain = techsqlmain;
        this.ndate = ndate;
        this.ndata1 = ndata1;
        this.ndata2 = ndata2;
        this.ndata3 = ndata3;
        this.ndata4 = ndata4;
        this.ndata5 = ndata5;
        this.npredata = npredata;
        this.naddsubdata = naddsubdata;
        this.naddsubhundcore = naddsubhundcore;
        this.ddate = ddate;
        Ddata1 = ddata1;
        Ddata2 = ddata2;
        Ddata3 = ddata3;
        Ddata4 = ddata4;
        Ddata5 = ddata5;
        this.dpredata = dpredata;
        this.daddsubdata = daddsubdata;
        this.daddsubhundcore = daddsubhundcore;
        this.isbuy = isbuy;
        // TitleLine is not assigned here, so it stays null when this constructor is used.
        TargetFlagVar = targetFlagVar;
        // Series 6 to 20 receive only a Type value. There are no UnitType or UnitConv parameters
        // for them.
        Data6Type = data6Type;
        Data7Type = data7Type;
        Data8Type = data8Type;
        Data9Type = data9Type;
        Data10Type = data10Type;
        Data11Type = data11Type;
        Data12Type = data12Type;
        Data13Type = data13Type;
        Data14Type = data14Type;
        Data15Type = data15Type;
        Data16Type = data16Type;
        Data17Type = data17Type;
        Data18Type = data18Type;
        Data19Type = data19Type;
        Data20Type = data20Type;
        // ndata6 to ndata20 are the final fifteen arguments. Passing them out of order shifts
        // every later value.
        this.ndata6 = ndata6;
        this.ndata7 = ndata7;
        this.ndata8 = ndata8;
        this.ndata9 = ndata9;
        this.ndata10 = ndata10;
        this.ndata11 = ndata11;
        this.ndata12 = ndata12;
        this.ndata13 = ndata13;
        this.ndata14 = ndata14;
        this.ndata15 = ndata15;
        this.ndata16 = ndata16;
        this.ndata17 = ndata17;
        this.ndata18 = ndata18;
        this.ndata19 = ndata19;
        this.ndata20 = ndata20;
    }

    /**
     * The getters and setters from here on read or write their field directly, with no validation,
     * copying or default value. A null that is stored comes back as null.
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * setScode1 through setScode5 change single levels independently. Nothing keeps the five codes
     * consistent with each other.
     */
    public String getScode1() {
        return scode1;
    }

    public void setScode1(String scode1) {
        this.scode1 = scode1;
    }

    public String getScode2() {
        return scode2;
    }

    public void setScode2(String scode2) {
        this.scode2 = scode2;
    }

    public String getDtname() {
        return dtname;
    }

    public void setDtname(String dtname) {
        this.dtname = dtname;
    }

    public String getDtymd() {
        return dtymd;
    }

    public void setDtymd(String dtymd) {
        this.dtymd = dtymd;
    }

    public String getDtcomparetype() {
        return dtcomparetype;
    }

    public void setDtcomparetype(String dtcomparetype) {
        this.dtcomparetype = dtcomparetype;
    }

    public String getDbaseType() {
        return dbaseType;
    }

    public void setDbaseType(String dbaseType) {
        this.dbaseType = dbaseType;
    }

    public String getIsSubDatas() {
        return isSubDatas;
    }

    public void setIsSubDatas(String isSubDatas) {
        this.isSubDatas = isSubDatas;
    }

    public String getSubDatasTitle() {
        return subDatasTitle;
    }

    public void setSubDatasTitle(String subDatasTitle) {
        this.subDatasTitle = subDatasTitle;
    }

    public String getSubDatasDb() {
        return subDatasDb;
    }

    public void setSubDatasDb(String subDatasDb) {
        this.subDatasDb = subDatasDb;
    }

    public String getSubDatasDb2() {
        return subDatasDb2;
    }

    public void setSubDatasDb2(String subDatasDb2) {
        this.subDatasDb2 = subDatasDb2;
    }

    public String getSubAtt1Db() {
        return subAtt1Db;
    }

    public void setSubAtt1Db(String subAtt1Db) {
        this.subAtt1Db = subAtt1Db;
    }

    public String getSubAtt2Db() {
        return subAtt2Db;
    }

    public void setSubAtt2Db(String subAtt2Db) {
        this.subAtt2Db = subAtt2Db;
    }

    public String getSubAtt3Db() {
        return subAtt3Db;
    }

    public void setSubAtt3Db(String subAtt3Db) {
        this.subAtt3Db = subAtt3Db;
    }

    /**
     * The accessor names start with a lowercase d after get or set, but the fields start with an
     * uppercase D. Gson reads fields, not accessors, so the JSON key is Data1Type.
     */
    public String getData1Type() {
        return Data1Type;
    }

    public void setData1Type(String data1Type) {
        Data1Type = data1Type;
    }

    public String getData1UnitType() {
        return Data1UnitType;
    }

    public void setData1UnitType(String data1UnitType) {
        Data1UnitType = data1UnitType;
    }

    public String getData1UnitConv() {
        return Data1UnitConv;
    }

    public void setData1UnitConv(String data1UnitConv) {
        Data1UnitConv = data1UnitConv;
    }

    public String getIsData2() {
        return isData2;
    }

    public void setIsData2(String isData2) {
        this.isData2 = isData2;
    }

    public String getData2Type() {
        return Data2Type;
    }

    public void setData2Type(String data2Type) {
        Data2Type = data2Type;
    }

    public String getData2UnitType() {
        return Data2UnitType;
    }

    public void setData2UnitType(String data2UnitType) {
        Data2UnitType = data2UnitType;
    }

    public String getData2UnitConv() {
        return Data2UnitConv;
    }

    public void setData2UnitConv(String data2UnitConv) {
        Data2UnitConv = data2UnitConv;
    }

    public String getIsData3() {
        return isData3;
    }

    public void setIsData3(String isData3) {
        this.isData3 = isData3;
    }

    public String getData3Type() {
        return Data3Type;
    }

    public void setData3Type(String data3Type) {
        Data3Type = data3Type;
    }

    public String getData3UnitType() {
        return Data3UnitType;
    }

    public void setData3UnitType(String data3UnitType) {
        Data3UnitType = data3UnitType;
    }

    public String getData3UnitConv() {
        return Data3UnitConv;
    }

    public void setData3UnitConv(String data3UnitConv) {
        Data3UnitConv = data3UnitConv;
    }

    public String getIsData4() {
        return isData4;
    }

    public void setIsData4(String isData4) {
        this.isData4 = isData4;
    }

    public String getData4Type() {
        return Data4Type;
    }

    public void setData4Type(String data4Type) {
        Data4Type = data4Type;
    }

    public String getData4UnitType() {
        return Data4UnitType;
    }

    public void setData4UnitType(String data4UnitType) {
        Data4UnitType = data4UnitType;
    }

    public String getData4UnitConv() {
        return Data4UnitConv;
    }

    public void setData4UnitConv(String data4UnitConv) {
        Data4UnitConv = data4UnitConv;
    }

    public String getIsData5() {
        return isData5;
    }

    public void setIsData5(String isData5) {
        this.isData5 = isData5;
    }

    public String getData5Type() {
        return Data5Type;
    }

    public void setData5Type(String data5Type) {
        Data5Type = data5Type;
    }

    public String getData5UnitType() {
        return Data5UnitType;
    }

    public void setData5UnitType(String data5UnitType) {
        Data5UnitType = data5UnitType;
    }

    public String getData5UnitConv() {
        return Data5UnitConv;
    }

    public void setData5UnitConv(String data5UnitConv) {
        Data5UnitConv = data5UnitConv;
    }

    public String getIsPreData() {
        return isPreData;
    }

    public void setIsPreData(String isPreData) {
        this.isPreData = isPreData;
    }

    public String getIsAddSubData() {
        return isAddSubData;
    }

    public void setIsAddSubData(String isAddSubData) {
        this.isAddSubData = isAddSubData;
    }

    public String getIsAddSubHundCore() {
        return isAddSubHundCore;
    }

    public void setIsAddSubHundCore(String isAddSubHundCore) {
        this.isAddSubHundCore = isAddSubHundCore;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    /**
     * The field name enddataisCurrent is used as it stands. Under default Gson naming it is also
     * the JSON key.
     */
    public String getEnddataisCurrent() {
        return enddataisCurrent;
    }

    public void setEnddataisCurrent(String enddataisCurrent) {
        this.enddataisCurrent = enddataisCurrent;
    }

    public String getEnddata() {
        return enddata;
    }

    public void setEnddata(String enddata) {
        this.enddata = enddata;
    }

    public String getDtod() {
        return dtod;
    }

    public void setDtod(String dtod) {
        this.dtod = dtod;
    }

    public String getDtdesc() {
        return dtdesc;
    }

    public void setDtdesc(String dtdesc) {
        this.dtdesc = dtdesc;
    }

    public String getTechdbname() {
        return techdbname;
    }

    public void setTechdbname(String techdbname) {
        this.techdbname = techdbname;
    }

    public String getTechtablename() {
        return techtablename;
    }

    public void setTechtablename(String techtablename) {
        this.techtablename = techtablename;
    }

    public String getTechsqlmain() {
        return techsqlmain;
    }

    public void setTechsqlmain(String techsqlmain) {
        this.techsqlmain = techsqlmain;
    }

    /**
     * ndate is stored separately from ddate. Setting one does not change the other.
     */
    public String getNdate() {
        return ndate;
    }

    public void setNdate(String ndate) {
        this.ndate = ndate;
    }

    public String getNdata1() {
        return ndata1;
    }

    public void setNdata1(String ndata1) {
        this.ndata1 = ndata1;
    }

    public String getNdata2() {
        return ndata2;
    }

    public void setNdata2(String ndata2) {
        this.ndata2 = ndata2;
    }

    public String getNdata3() {
        return ndata3;
    }

    public void setNdata3(String ndata3) {
        this.ndata3 = ndata3;
    }

    public String getNdata4() {
        return ndata4;
    }

    public void setNdata4(String ndata4) {
        this.ndata4 = ndata4;
    }

    public String getNdata5() {
        return ndata5;
    }

    public void setNdata5(String ndata5) {
        this.ndata5 = ndata5;
    }

    public String getNpredata() {
        return npredata;
    }

    public void setNpredata(String npredata) {
        this.npredata = npredata;
    }

    public String getNaddsubdata() {
        return naddsubdata;
    }

    public void setNaddsubdata(String naddsubdata) {
        this.naddsubdata = naddsubdata;
    }

    public String getNaddsubhundcore() {
        return naddsubhundcore;
    }

    public void setNaddsubhundcore(String naddsubhundcore) {
        this.naddsubhundcore = naddsubhundcore;
    }

    public String getDdate() {
        return ddate;
    }

    public void setDdate(String ddate) {
        this.ddate = ddate;
    }

    /**
     * The getter returns the field Ddata1, which the constructors fill from the lowercase ddata1
     * parameter.
     */
    public String getDdata1() {
        return Ddata1;
    }

    public void setDdata1(String ddata1) {
        Ddata1 = ddata1;
    }

    public String getDdata2() {
        return Ddata2;
    }

    public void setDdata2(String ddata2) {
        Ddata2 = ddata2;
    }

    public String getDdata3() {
        return Ddata3;
    }

    public void setDdata3(String ddata3) {
        Ddata3 = ddata3;
    }

    public String getDdata4() {
        return Ddata4;
    }

    public void setDdata4(String ddata4) {
        Ddata4 = ddata4;
    }

    public String getDdata5() {
        return Ddata5;
    }

    public void setDdata5(String ddata5) {
        Ddata5 = ddata5;
    }

    public String getDpredata() {
        return dpredata;
    }

    public void setDpredata(String dpredata) {
        this.dpredata = dpredata;
    }

    public String getDaddsubdata() {
        return daddsubdata;
    }

    public void setDaddsubdata(String daddsubdata) {
        this.daddsubdata = daddsubdata;
    }

    public String getDaddsubhundcore() {
        return daddsubhundcore;
    }

    public void setDaddsubhundcore(String daddsubhundcore) {
        this.daddsubhundcore = daddsubhundcore;
    }

    public String getIsbuy() {
        return isbuy;
    }

    public void setIsbuy(String isbuy) {
        this.isbuy = isbuy;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean. The result is null unless setSubSubResults was called or Gson filled the SubSubResults
     * key, because neither constructor sets it.
     */
    public List<TreeSubDataBean> getSubSubResults() {
        return SubSubResults;
    }

    /**
     * Keeps a reference to the caller's list, so later changes to that list are visible through
     * getSubSubResults. Passing null clears it.
     */
    public void setSubSubResults(List<TreeSubDataBean> subSubResults) {
        SubSubResults = subSubResults;
    }

    public String getScode3() {
        return scode3;
    }

    public void setScode3(String scode3) {
        this.scode3 = scode3;
    }

    public String getScode4() {
        return scode4;
    }

    public void setScode4(String scode4) {
        this.scode4 = scode4;
    }

    public String getTargetFlagVar() {
        return TargetFlagVar;
    }

    public void setTargetFlagVar(String targetFlagVar) {
        TargetFlagVar = targetFlagVar;
    }

    /**
     * TitleLine is non-null only when the first constructor, this setter's partner setTitleLine,
     * or deserialization supplied it.
     */
    public String getTitleLine() {
        return TitleLine;
    }

    public void setTitleLine(String titleLine) {
        TitleLine = titleLine;
    }

    /**
     * Neither constructor assigns GongshiID, so it is set only here or by deserialization. A
     * freshly constructed bean returns null.
     */
    public String getGongshiID() {
        return GongshiID;
    }

    public void setGongshiID(String gongshiID) {
        GongshiID = gongshiID;
    }

    /**
     * Joins ndata1 and ndata2 with a single space and ignores every other field, so two beans with
     * the same latest pair print the same. For example, ndata1 "12.5" and ndata2 "3" give "12.5
     * 3". Java string concatenation turns a null into the text "null", so a bean from the
     * no-argument constructor prints "null null".
     */
    @Override
    public String toString() {
        return ndata1 + " " + ndata2;
    }

    /**
     * Series 6 to 20 are set by the second constructor or by these setters. Beans built by the
     * first constructor return null for all of them.
     */
    public String getData6Type() {
        return Data6Type;
    }

    public void setData6Type(String data6Type) {
        Data6Type = data6Type;
    }

    public String getData7Type() {
        return Data7Type;
    }

    public void setData7Type(String data7Type) {
        Data7Type = data7Type;
    }

    public String getData8Type() {
        return Data8Type;
    }

    public void setData8Type(String data8Type) {
        Data8Type = data8Type;
    }

    public String getData9Type() {
        return Data9Type;
    }

    public void setData9Type(String data9Type) {
        Data9Type = data9Type;
    }

    public String getData10Type() {
        return Data10Type;
    }

    public void setData10Type(String data10Type) {
        Data10Type = data10Type;
    }

    public String getData11Type() {
        return Data11Type;
    }

    public void setData11Type(String data11Type) {
        Data11Type = data11Type;
    }

    public String getData12Type() {
        return Data12Type;
    }

    public void setData12Type(String data12Type) {
        Data12Type = data12Type;
    }

    public String getData13Type() {
        return Data13Type;
    }

    public void setData13Type(String data13Type) {
        Data13Type = data13Type;
    }

    public String getData14Type() {
        return Data14Type;
    }

    public void setData14Type(String data14Type) {
        Data14Type = data14Type;
    }

    public String getData15Type() {
        return Data15Type;
    }

    public void setData15Type(String data15Type) {
        Data15Type = data15Type;
    }

    public String getData16Type() {
        return Data16Type;
    }

    public void setData16Type(String data16Type) {
        Data16Type = data16Type;
    }

    public String getData17Type() {
        return Data17Type;
    }

    public void setData17Type(String data17Type) {
        Data17Type = data17Type;
    }

    public String getData18Type() {
        return Data18Type;
    }

    public void setData18Type(String data18Type) {
        Data18Type = data18Type;
    }

    public String getData19Type() {
        return Data19Type;
    }

    public void setData19Type(String data19Type) {
        Data19Type = data19Type;
    }

    public String getData20Type() {
        return Data20Type;
    }

    public void setData20Type(String data20Type) {
        Data20Type = data20Type;
    }

    /**
     * Like the Type fields of series 6 to 20, ndata6 to ndata20 are filled only by the second
     * constructor, these setters or deserialization.
     */
    public String getNdata6() {
        return ndata6;
    }

    public void setNdata6(String ndata6) {
        this.ndata6 = ndata6;
    }

    public String getNdata7() {
        return ndata7;
    }

    public void setNdata7(String ndata7) {
        this.ndata7 = ndata7;
    }

    public String getNdata8() {
        return ndata8;
    }

    public void setNdata8(String ndata8) {
        this.ndata8 = ndata8;
    }

    public String getNdata9() {
        return ndata9;
    }

    public void setNdata9(String ndata9) {
        this.ndata9 = ndata9;
    }

    public String getNdata10() {
        return ndata10;
    }

    public void setNdata10(String ndata10) {
        this.ndata10 = ndata10;
    }

    public String getNdata11() {
        return ndata11;
    }

    public void setNdata11(String ndata11) {
        this.ndata11 = ndata11;
    }

    public String getNdata12() {
        return ndata12;
    }

    public void setNdata12(String ndata12) {
        this.ndata12 = ndata12;
    }

    public String getNdata13() {
        return ndata13;
    }

    public void setNdata13(String ndata13) {
        this.ndata13 = ndata13;
    }

    public String getNdata14() {
        return ndata14;
    }

    public void setNdata14(String ndata14) {
        this.ndata14 = ndata14;
    }

    public String getNdata15() {
        return ndata15;
    }

    public void setNdata15(String ndata15) {
        this.ndata15 = ndata15;
    }

    public String getNdata16() {
        return ndata16;
    }

    public void setNdata16(String ndata16) {
        this.ndata16 = ndata16;
    }

    public String getNdata17() {
        return ndata17;
    }

    public void setNdata17(String ndata17) {
        this.ndata17 = ndata17;
    }

    public String getNdata18() {
        return ndata18;
    }

    public void setNdata18(String ndata18) {
        this.ndata18 = ndata18;
    }

    public String getNdata19() {
        return ndata19;
    }

    public void setNdata19(String ndata19) {
        this.ndata19 = ndata19;
    }

    public String getNdata20() {
        return ndata20;
    }

    public void setNdata20(String ndata20) {
        this.ndata20 = ndata20;
    }

    /**
     * Returns null for beans made with the first constructor, which has no scode5 parameter.
     */
    public String getScode5() {
        return scode5;
    }

    public void setScode5(String scode5) {
        this.scode5 = scode5;
    }

    /**
     * These fields are declared after the methods. Java does not care about that placement: they
     * start null like every other field here and are reachable by the constructors and accessors
     * above. Under Gson's default naming they bind to keys such as Data6Type.
     */
    private String Data6Type;
    private String Data7Type;
    private String Data8Type;
    private String Data9Type;

    private String Data10Type;
    private String Data11Type;
    private String Data12Type;
    private String Data13Type;

    private String Data14Type;
    private String Data15Type;
    private String Data16Type;
    private String Data17Type;
    private String Data18Type;
    private String Data19Type;
    private String Data20Type;


    /**
     * As with the other value fields, ndata6 to ndata20 hold Strings verbatim. Gson leaves them
     * null when a key is absent from the JSON.
     */
    private String ndata6;
    private String ndata7;
    private String ndata8;
    private String ndata9;
    private String ndata10;
    private String ndata11;

    private String ndata12;
    private String ndata13;
    private String ndata14;
    private String ndata15;
    private String ndata16;
    private String ndata17;
    private String ndata18;
    private String ndata19;
    private String ndata20;

}
