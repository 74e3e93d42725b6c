/*
 * Holds a four-level tree of string records, plus a side list of search entries, as plain
 * getter/setter beans; the only logic is one text-joining method at the bottom. The root wraps a
 * list of ResultsBean. Each ResultsBean carries its own SearchResults list and a SubResults list
 * of SubResultsBeanX, which nests SubResultsBean, which nests SubResultsBeanXx. Every scalar is a
 * String, so numbers, years and flags reach callers unparsed. No bean creates its own lists, so a
 * list getter returns null until its setter has run, and setters keep the caller's list reference
 * rather than a copy.
 */
package cn.bravidor.www.nggf.model.bean;

import cn.bravidor.www.nggf.util.SystemUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Adds only the Results list to whatever BaseResults declares; nothing in this class reads or
 * writes an inherited member, so the tree and the inherited state are set independently.
 */
public class MenuTreeBean extends BaseResults {

    /**
     * Root list of top-level nodes; null until setResults runs, while an empty list means a tree
     * with no nodes. The field keeps its capital R, but under JavaBeans naming
     * getResults/setResults expose a property called results, so tools binding by field name and
     * tools binding by accessor see different spellings.
     */
    private List<ResultsBean> Results;

    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this bean; callers must allow for null before setResults has been called.
     */
    public List<ResultsBean> getResults() {
        return Results;
    }

    /**
     * Keeps the caller's list reference as is; passing null empties the tree, and a later change
     * made by the list's owner shows through getResults.
     */
    public void setResults(List<ResultsBean> Results) {
        this.Results = Results;
    }

    /**
     * Top-level node: six String attributes plus two independent child lists, SearchResults and
     * SubResults, either of which may be null or empty without affecting the other. Because it
     * implements Serializable, serializing one node also writes every child reachable through
     * those lists, provided the list implementations are themselves serializable.
     */
    public static class ResultsBean implements Serializable {

        private String ID;
        /**
         * These five strings reappear with the same names in SubResultsBeanX, which adds
         * snameshort; nothing here links a parent's values to its children's, so keeping them
         * consistent is up to whoever fills the tree.
         */
        private String mcode;
        private String sname;
        private String scode;
        private String sod;
        private String sdesc;
        /**
         * Flat list of SearchResultsBean entries beside the nested SubResults chain; those entries
         * have no child lists of their own.
         */
        private List<SearchResultsBean> SearchResults;
        /**
         * Second level of the tree, leading to the chain ResultsBean, SubResultsBeanX,
         * SubResultsBean, SubResultsBeanXx; walking it needs a null check at each level because no
         * list exists by default.
         */
        private List<SubResultsBeanX> SubResults;


        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getMcode() {
            return mcode;
        }

        public void setMcode(String mcode) {
            this.mcode = mcode;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public String getScode() {
            return scode;
        }

        public void setScode(String scode) {
            this.scode = scode;
        }

        public String getSod() {
            return sod;
        }

        public void setSod(String sod) {
            this.sod = sod;
        }

        public String getSdesc() {
            return sdesc;
        }

        public void setSdesc(String sdesc) {
            this.sdesc = sdesc;
        }

        /**
         * Returns the live list or null; elements added through it become part of this node
         * without any further call.
         */
        public List<SearchResultsBean> getSearchResults() {
            return SearchResults;
        }

        public void setSearchResults(List<SearchResultsBean> SearchResults) {
            this.SearchResults = SearchResults;
        }

        public List<SubResultsBeanX> getSubResults() {
            return SubResults;
        }

        /**
         * Replacing this list detaches the previous SubResultsBeanX children from this node
         * without copying or clearing them, so another holder of the old list still sees them.
         */
        public void setSubResults(List<SubResultsBeanX> SubResults) {
            this.SubResults = SubResults;
        }

        /**
         * Leaf entry of the SearchResults list with four numbered slots: slot 1 has DTID1,
         * DTID1Sub, Data1Image, five type strings and Pre, AddSub and AddSubHundCore values, while
         * slots 2 to 4 each have only DTIDn, DTIDnSub, DatanType and DatanImage.
         */
        public static class SearchResultsBean implements Serializable {

            private String ID;
            private String dtname;
            private String dtnameshort;
            /**
             * Declared with the header fields, but its getter and setter sit at the end of the
             * class after the slot-4 accessors.
             */
            private String aod;
            /**
             * One ImageType string covers the whole entry, next to the per-slot Data1Image to
             * Data4Image strings; the class neither combines nor checks them.
             */
            private String ImageType;

            /**
             * Slot 1 is the only slot split into Data1Type1 to Data1Type5, while the others each
             * have a single DatanType, so code looping over slots 1 to 4 must treat slot 1
             * separately.
             */
            private String DTID1;
            private String DTID1Sub;
            private String Data1Type1;
            private String Data1Image;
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

            /**
             * Slots 3 and 4 repeat the slot-2 shape field for field; nothing is indexed, so a
             * further slot would mean adding its four fields and eight accessors by hand.
             */
            private String DTID3;
            private String DTID3Sub;
            private String Data3Type;
            private String Data3Image;
            private String DTID4;
            private String DTID4Sub;
            private String Data4Type;
            private String Data4Image;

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

            public void setDTID3(String DTID3) {
                this.DTID3 = DTID3;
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

            public void setDTID4(String DTID4) {
                this.DTID4 = DTID4;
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

            public String getAod() {
                return aod;
            }

            public void setAod(String aod) {
                this.aod = aod;
            }
        }

        /**
         * Second-level node: the parent's five header strings plus snameshort, and a SubResults
         * list of SubResultsBean. It keeps no reference back to its ResultsBean, so code that
         * needs the parent must hold on to it while walking down.
         */
        public static class SubResultsBeanX implements Serializable {
            private String ID;
            private String mcode;
            private String sname;
            /**
             * Exists at this level but not in ResultsBean; SearchResultsBean has the matching pair
             * dtname and dtnameshort.
             */
            private String snameshort;
            private String scode;
            private String sod;
            private String sdesc;
            /**
             * Third level of the tree, null until set; each element is a SubResultsBean, the
             * widest record in the tree.
             */
            private List<SubResultsBean> SubResults;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getMcode() {
                return mcode;
            }

            public void setMcode(String mcode) {
                this.mcode = mcode;
            }

            public String getSname() {
                return sname;
            }

            public void setSname(String sname) {
                this.sname = sname;
            }

            public String getSnameshort() {
                return snameshort;
            }

            public void setSnameshort(String snameshort) {
                this.snameshort = snameshort;
            }

            public String getScode() {
                return scode;
            }

            public void setScode(String scode) {
                this.scode = scode;
            }

            public String getSod() {
                return sod;
            }

            public void setSod(String sod) {
                this.sod = sod;
            }

            public String getSdesc() {
                return sdesc;
            }

            public void setSdesc(String sdesc) {
                this.sdesc = sdesc;
            }

            public List<SubResultsBean> getSubResults() {
                return SubResults;
            }

            public void setSubResults(List<SubResultsBean> SubResults) {
                this.SubResults = SubResults;
            }

            /**
             * Third-level record with 65 String fields in groups: identity and description
             * strings, five numbered data slots, flag strings, start and end values, three tech
             * strings, an n-prefixed value group, a d-prefixed group that mirrors it, a year pair,
             * isbuy, and finally a SubResults list of SubResultsBeanXx.
             */
            public static class SubResultsBean implements Serializable {
                private String ID;
                /**
                 * Two code strings here, while ResultsBean and SubResultsBeanX carry a single
                 * scode; nothing checks that either matches the scode of the enclosing node.
                 */
                private String scode1;
                private String scode2;
                private String dtname;
                /**
                 * dtymd, dtcomparetype and dbaseType are stored exactly as given; this class
                 * restricts them to no set of values, so any allowed codes are defined wherever
                 * the tree is read.
                 */
                private String dtymd;
                private String dtcomparetype;
                private String dbaseType;
                /**
                 * isSubDatas is text, not a boolean, so a caller testing it must compare strings,
                 * for example with equals, and must allow for null when it was never set.
                 */
                private String isSubDatas;
                private String subDatasTitle;
                private String subDatasDb;
                private String subDatasDb2;
                /**
                 * Numbered 1 to 3 like satt1 to satt3 in SubResultsBeanXx; nothing in this class
                 * connects the two sets.
                 */
                private String subAtt1Db;
                private String subAtt2Db;
                private String subAtt3Db;

                /**
                 * Slot 1 has no isData1 flag, unlike slots 2 to 5, so code that checks isDataN
                 * before using a slot needs a separate rule for slot 1.
                 */
                private String Data1Type;
                private String Data1UnitType;
                private String Data1UnitConv;


                /**
                 * Slots 2 to 5 share one shape: an isDataN flag, a type, a unit type and a unit
                 * conversion value. Conversion values are Strings, so any arithmetic with them
                 * needs parsing and handling of null or non-numeric text.
                 */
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
                 * These three flags share their suffixes with npredata, naddsubdata,
                 * naddsubhundcore and with dpredata, daddsubdata, daddsubhundcore below; the class
                 * keeps all of them independent and derives none from another.
                 */
                private String isPreData;
                private String isAddSubData;
                private String isAddSubHundCore;
                /**
                 * Date-like values held as text with no format applied here, so ordering them, or
                 * comparing startdate with enddata, depends on the format the caller stored.
                 */
                private String startdate;
                private String enddataisCurrent;
                private String enddata;
                private String dtod;
                private String dtdesc;

                /**
                 * Three strings carried with the record; no method in this class reads them.
                 */
                private String techdbname;
                private String techtablename;
                private String techsqlmain;

                /**
                 * Opens a group of nine n-prefixed strings (ndate, ndata1 to ndata5, npredata,
                 * naddsubdata, naddsubhundcore) whose shape matches the ddate group below.
                 */
                private String ndate;

                private String ndata1;
                private String ndata2;
                private String ndata3;
                private String ndata4;
                private String ndata5;
                private String npredata;
                private String naddsubdata;
                private String naddsubhundcore;

                /**
                 * Mirrors the n group, but the five numbered values use a capital D (Ddata1 to
                 * Ddata5) while the rest are lower case. Under JavaBeans naming getDdata1 maps to
                 * property ddata1, so field-based and accessor-based binding see different
                 * spellings.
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
                 * Year bounds stored as Strings, so a range test such as SYear <= year <= EYear
                 * needs parsing first. Because the second letter is upper case, JavaBeans naming
                 * keeps getSYear's property name as SYear, unlike getSyear in OrderlistBean, which
                 * maps to syear.
                 */
                private String SYear;
                private String EYear;

                /**
                 * Text flag like the isDataN fields: callers compare its text, and it stays null
                 * if never set.
                 */
                private String isbuy;

                /**
                 * Fourth and last level; SubResultsBeanXx has no list field, so a walk down the
                 * tree stops there.
                 */
                private List<SubResultsBeanXx> SubResults;

                public String getID() {
                    return ID;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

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

                public String getData1Type() {
                    return Data1Type;
                }

                public void setData1Type(String Data1Type) {
                    this.Data1Type = Data1Type;
                }

                public String getData1UnitType() {
                    return Data1UnitType;
                }

                public void setData1UnitType(String Data1UnitType) {
                    this.Data1UnitType = Data1UnitType;
                }

                public String getData1UnitConv() {
                    return Data1UnitConv;
                }

                public void setData1UnitConv(String Data1UnitConv) {
                    this.Data1UnitConv = Data1UnitConv;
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

                public void setData2Type(String Data2Type) {
                    this.Data2Type = Data2Type;
                }

                public String getData2UnitType() {
                    return Data2UnitType;
                }

                public void setData2UnitType(String Data2UnitType) {
                    this.Data2UnitType = Data2UnitType;
                }

                public String getData2UnitConv() {
                    return Data2UnitConv;
                }

                public void setData2UnitConv(String Data2UnitConv) {
                    this.Data2UnitConv = Data2UnitConv;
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

                public void setData3Type(String Data3Type) {
                    this.Data3Type = Data3Type;
                }

                public String getData3UnitType() {
                    return Data3UnitType;
                }

                public void setData3UnitType(String Data3UnitType) {
                    this.Data3UnitType = Data3UnitType;
                }

                public String getData3UnitConv() {
                    return Data3UnitConv;
                }

                public void setData3UnitConv(String Data3UnitConv) {
                    this.Data3UnitConv = Data3UnitConv;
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

                public void setData4Type(String Data4Type) {
                    this.Data4Type = Data4Type;
                }

                public String getData4UnitType() {
                    return Data4UnitType;
                }

                public void setData4UnitType(String Data4UnitType) {
                    this.Data4UnitType = Data4UnitType;
                }

                public String getData4UnitConv() {
                    return Data4UnitConv;
                }

                public void setData4UnitConv(String Data4UnitConv) {
                    this.Data4UnitConv = Data4UnitConv;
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

                public void setData5Type(String Data5Type) {
                    this.Data5Type = Data5Type;
                }

                public String getData5UnitType() {
                    return Data5UnitType;
                }

                public void setData5UnitType(String Data5UnitType) {
                    this.Data5UnitType = Data5UnitType;
                }

                public String getData5UnitConv() {
                    return Data5UnitConv;
                }

                public void setData5UnitConv(String Data5UnitConv) {
                    this.Data5UnitConv = Data5UnitConv;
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

                public String getDdata1() {
                    return Ddata1;
                }

                public void setDdata1(String Ddata1) {
                    this.Ddata1 = Ddata1;
                }

                public String getDdata2() {
                    return Ddata2;
                }

                public void setDdata2(String Ddata2) {
                    this.Ddata2 = Ddata2;
                }

                public String getDdata3() {
                    return Ddata3;
                }

                public void setDdata3(String Ddata3) {
                    this.Ddata3 = Ddata3;
                }

                public String getDdata4() {
                    return Ddata4;
                }

                public void setDdata4(String Ddata4) {
                    this.Ddata4 = Ddata4;
                }

                public String getDdata5() {
                    return Ddata5;
                }

                public void setDdata5(String Ddata5) {
                    this.Ddata5 = Ddata5;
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

                public String getSYear() {
                    return SYear;
                }

                public void setSYear(String SYear) {
                    this.SYear = SYear;
                }

                public String getEYear() {
                    return EYear;
                }

                public void setEYear(String EYear) {
                    this.EYear = EYear;
                }

                public String getIsbuy() {
                    return isbuy;
                }

                public void setIsbuy(String isbuy) {
                    this.isbuy = isbuy;
                }

                public List<SubResultsBeanXx> getSubResults() {
                    return SubResults;
                }

                public void setSubResults(List<SubResultsBeanXx> SubResults) {
                    this.SubResults = SubResults;
                }

                /**
                 * Leaf of the tree: eight strings and one derived getter, getMsg, which builds
                 * display text from three of them.
                 */
                public static class SubResultsBeanXx implements Serializable {
                    private String ID;
                    /**
                     * sname, satt1 and satt2 feed getMsg, so changing how they are filled changes
                     * that text; satt3 is stored but getMsg leaves it out.
                     */
                    private String sname;
                    private String scode;
                    private String sdbtype;
                    private String satt1;
                    private String satt2;
                    private String satt3;
                    /**
                     * Same name as the aod field in SearchResultsBean, but the two classes share
                     * no type, so each one is set separately.
                     */
                    private String aod;

                    /**
                     * Passes sname, satt1 and satt2 each through SystemUtil.decode2String and
                     * joins the three results with single spaces; for decoded values A, B and C
                     * the result is "A B C". Nothing is cached, so each call decodes again, and
                     * UnsupportedEncodingException is passed on to the caller. If a decoded value
                     * is null, string concatenation inserts the text null. The get prefix makes
                     * JavaBeans introspection see a read-only msg property with no backing field.
                     */
                    public String getMsg() throws UnsupportedEncodingException {
                        return SystemUtil.decode2String(sname)+" "+SystemUtil.decode2String(satt1) +" " +SystemUtil.decode2String(satt2);
                    }

                    public String getID() {
                        return ID;
                    }

                    public void setID(String ID) {
                        this.ID = ID;
                    }

                    public String getSname() {
                        return sname;
                    }

                    public void setSname(String sname) {
                        this.sname = sname;
                    }

                    public String getScode() {
                        return scode;
                    }

                    public void setScode(String scode) {
                        this.scode = scode;
                    }

                    public String getSdbtype() {
                        return sdbtype;
                    }

                    public void setSdbtype(String sdbtype) {
                        this.sdbtype = sdbtype;
                    }

                    public String getSatt1() {
                        return satt1;
                    }

                    public void setSatt1(String satt1) {
                        this.satt1 = satt1;
                    }

                    public String getSatt2() {
                        return satt2;
                    }

                    public void setSatt2(String satt2) {
                        this.satt2 = satt2;
                    }

                    public String getSatt3() {
                        return satt3;
                    }

                    public void setSatt3(String satt3) {
                        this.satt3 = satt3;
                    }

                    public String getAod() {
                        return aod;
                    }

                    public void setAod(String aod) {
                        this.aod = aod;
                    }
                }
            }
        }
    }
}
