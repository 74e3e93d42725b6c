-- The menu database the app ships (assets/yun_android.zip, entry menu_db.db); tools/make-menu-db.py
-- builds it. Tables are the ones DaoMaster creates (schema version 1, kept in user_version), plus
-- the server-side column TREE_FIFTH_BEAN.PINZHONG: a bit mask of the product lines a series
-- belongs to, matched against the login's pinzhong when ISBUY is rebuilt. The script sets every
-- TEXT column left NULL here to '' (the app calls equals on them).
--
-- Levels: TREE_FIRST_BEAN.SCODE is the MCODE of its second-level rows; levels two to four all sit
-- in TREE_SECOND_BEAN (MCODE = parent SCODE, HASNODE "1" when it has children, HASLEAVES "1" when
-- series also hang on it directly) and are copied to TREE_THIRD_BEAN / TREE_FORTH_BEAN. A series
-- (TREE_FIFTH_BEAN) hangs on its deepest non-empty SCODE1..5. Sub-data rows name their series in
-- FIFTH_ID; their ID is "<sub code>,<series ID>". Common-data presets use FIRST_ID =
-- TREE_FIRST_BEAN.ID. ISBUY starts "0" everywhere.

CREATE TABLE "TREE_COMMON_DATA_BEAN" ("ID" TEXT PRIMARY KEY NOT NULL ,"DTNAME" TEXT,
    "DTNAMESHORT" TEXT,"IMAGE_TYPE" TEXT,"DTID1" TEXT,"DTID1_SUB" TEXT,"DATA1_TYPE" TEXT,
    "DATA1_TYPE1" TEXT,"DATA1_IMAGE" TEXT,"DATA1_PRE" TEXT,"DATA1_ADD_SUB" TEXT,
    "DATA1_ADD_SUB_HUND_CORE" TEXT,"DATA1_TYPE2" TEXT,"DATA1_TYPE3" TEXT,"DATA1_TYPE4" TEXT,
    "DATA1_TYPE5" TEXT,"DTID2" TEXT,"DTID2_SUB" TEXT,"DATA2_TYPE" TEXT,"DATA2_IMAGE" TEXT,
    "DTID3" TEXT,"DTID3_SUB" TEXT,"DATA3_TYPE" TEXT,"DATA3_IMAGE" TEXT,"DTID4" TEXT,
    "DTID4_SUB" TEXT,"DATA4_TYPE" TEXT,"DATA4_IMAGE" TEXT,"AOD" TEXT,"FIRST_ID" TEXT);
CREATE TABLE "TREE_FIFTH_BEAN" ("ID" TEXT PRIMARY KEY NOT NULL ,"SCODE1" TEXT,"SCODE2" TEXT,
    "SCODE3" TEXT,"SCODE4" TEXT,"SCODE5" TEXT,"DTNAME" TEXT,"DTYMD" TEXT,"DTCOMPARETYPE" TEXT,
    "DBASE_TYPE" TEXT,"IS_SUB_DATAS" TEXT,"SUB_DATAS_TITLE" TEXT,"SUB_DATAS_DB" TEXT,
    "SUB_DATAS_DB2" TEXT,"SUB_ATT1_DB" TEXT,"SUB_ATT2_DB" TEXT,"SUB_ATT3_DB" TEXT,"DATA1_TYPE" TEXT,
    "DATA1_UNIT_TYPE" TEXT,"DATA1_UNIT_CONV" TEXT,"IS_DATA2" TEXT,"DATA2_TYPE" TEXT,
    "DATA2_UNIT_TYPE" TEXT,"DATA2_UNIT_CONV" TEXT,"IS_DATA3" TEXT,"DATA3_TYPE" TEXT,
    "DATA3_UNIT_TYPE" TEXT,"DATA3_UNIT_CONV" TEXT,"IS_DATA4" TEXT,"DATA4_TYPE" TEXT,
    "DATA4_UNIT_TYPE" TEXT,"DATA4_UNIT_CONV" TEXT,"IS_DATA5" TEXT,"DATA5_TYPE" TEXT,
    "DATA5_UNIT_TYPE" TEXT,"DATA5_UNIT_CONV" TEXT,"IS_PRE_DATA" TEXT,"IS_ADD_SUB_DATA" TEXT,
    "IS_ADD_SUB_HUND_CORE" TEXT,"STARTDATE" TEXT,"ENDDATAIS_CURRENT" TEXT,"ENDDATA" TEXT,
    "DTOD" TEXT,"DTDESC" TEXT,"TECHDBNAME" TEXT,"TECHTABLENAME" TEXT,"TECHSQLMAIN" TEXT,
    "NDATE" TEXT,"NDATA1" TEXT,"NDATA2" TEXT,"NDATA3" TEXT,"NDATA4" TEXT,"NDATA5" TEXT,
    "NPREDATA" TEXT,"NADDSUBDATA" TEXT,"NADDSUBHUNDCORE" TEXT,"DDATE" TEXT,"DDATA1" TEXT,
    "DDATA2" TEXT,"DDATA3" TEXT,"DDATA4" TEXT,"DDATA5" TEXT,"DPREDATA" TEXT,"DADDSUBDATA" TEXT,
    "DADDSUBHUNDCORE" TEXT,"ISBUY" TEXT,"TARGET_FLAG_VAR" TEXT,"DATA6_TYPE" TEXT,"DATA7_TYPE" TEXT,
    "DATA8_TYPE" TEXT,"DATA9_TYPE" TEXT,"DATA10_TYPE" TEXT,"DATA11_TYPE" TEXT,"DATA12_TYPE" TEXT,
    "DATA13_TYPE" TEXT,"DATA14_TYPE" TEXT,"DATA15_TYPE" TEXT,"DATA16_TYPE" TEXT,"DATA17_TYPE" TEXT,
    "DATA18_TYPE" TEXT,"DATA19_TYPE" TEXT,"DATA20_TYPE" TEXT,"NDATA6" TEXT,"NDATA7" TEXT,
    "NDATA8" TEXT,"NDATA9" TEXT,"NDATA10" TEXT,"NDATA11" TEXT,"NDATA12" TEXT,"NDATA13" TEXT,
    "NDATA14" TEXT,"NDATA15" TEXT,"NDATA16" TEXT,"NDATA17" TEXT,"NDATA18" TEXT,"NDATA19" TEXT,
    "NDATA20" TEXT,"PINZHONG" INTEGER);
CREATE TABLE "TREE_FIRST_BEAN" ("ID" TEXT PRIMARY KEY NOT NULL ,"MCODE" TEXT,"SNAME" TEXT,
    "SCODE" TEXT,"SOD" TEXT,"SDESC" TEXT,"HASLEAVES" TEXT,"CD" TEXT);
CREATE TABLE "TREE_FORTH_BEAN" ("ID" TEXT PRIMARY KEY NOT NULL ,"MCODE" TEXT,"SNAME" TEXT,
    "SNAMESHORT" TEXT,"SCODE" TEXT,"SOD" TEXT,"SDESC" TEXT);
CREATE TABLE "TREE_SECOND_BEAN" ("ID" TEXT PRIMARY KEY NOT NULL ,"MCODE" TEXT,"SNAME" TEXT,
    "SNAMESHORT" TEXT,"SCODE" TEXT,"SOD" TEXT,"HASNODE" TEXT,"SDESC" TEXT,"TREE_DEPTH" TEXT,
    "HASLEAVES" TEXT);
CREATE TABLE "TREE_SUB_DATA_BEAN" ("ID" TEXT PRIMARY KEY NOT NULL ,"SNAME" TEXT,"SCODE" TEXT,
    "SDBTYPE" TEXT,"SATT1" TEXT,"SATT2" TEXT,"SATT3" TEXT,"AOD" TEXT,"MSG" TEXT,"FIFTH_ID" TEXT,
    "POSITION" TEXT);
CREATE TABLE "TREE_THIRD_BEAN" ("ID" TEXT PRIMARY KEY NOT NULL ,"MCODE" TEXT,"SNAME" TEXT,
    "SNAMESHORT" TEXT,"SCODE" TEXT,"SOD" TEXT,"SDESC" TEXT);

INSERT INTO TREE_FIRST_BEAN (ID, MCODE, SNAME, SCODE, SOD, SDESC, HASLEAVES, CD) VALUES
    ('1', '0', '钢材', 'A01', '1', '建筑钢材、板材价格与库存', '0', '2026-12-01'),
    ('2', '0', '特钢', 'A02', '2', '合金结构钢、轴承钢价格', '0', '2026-12-01'),
    ('3', '0', '不锈钢', 'A03', '3', '不锈钢卷板价格', '0', '2026-12-01'),
    ('4', '0', '铁矿石', 'A04', '4', '进口矿价格与港口库存', '0', '2026-12-01'),
    ('5', '0', '煤焦', 'A05', '5', '焦炭、炼焦煤价格', '0', '2026-12-01'),
    ('6', '0', '铁合金', 'A06', '6', '硅铁、硅锰价格', '0', '2026-12-01'),
    ('7', '0', '有色金属', 'A07', '7', '铜、铝现货价格', '0', '2026-12-01'),
    ('8', '0', '化工', 'A08', '8', '基础化工品价格', '0', '2026-12-01'),
    ('9', '0', '宏观经济', 'A09', '9', '产量与价格指数', '1', '2026-12-01');

INSERT INTO TREE_SECOND_BEAN (ID, MCODE, SNAME, SNAMESHORT, SCODE, SOD, HASNODE, SDESC, TREE_DEPTH, HASLEAVES) VALUES
    ('20101', 'A01', '建筑钢材', '建材', 'B0101', '1', '1', '', '2', '0'),
    ('20102', 'A01', '板材', '板材', 'B0102', '2', '1', '', '2', '1'),
    ('20103', 'A01', '钢材库存与检修', '库存', 'B0103', '3', '0', '', '2', '0'),
    ('20201', 'A02', '合金结构钢', '合结钢', 'B0201', '1', '0', '', '2', '0'),
    ('20202', 'A02', '轴承钢', '轴承钢', 'B0202', '2', '0', '', '2', '0'),
    ('20301', 'A03', '300系冷轧', '300系', 'B0301', '1', '0', '', '2', '0'),
    ('20401', 'A04', '进口矿', '进口矿', 'B0401', '1', '1', '', '2', '0'),
    ('20402', 'A04', '港口库存', '库存', 'B0402', '2', '0', '', '2', '0'),
    ('20501', 'A05', '焦炭', '焦炭', 'B0501', '1', '0', '', '2', '0'),
    ('20502', 'A05', '炼焦煤', '焦煤', 'B0502', '2', '0', '', '2', '0'),
    ('20601', 'A06', '硅铁', '硅铁', 'B0601', '1', '0', '', '2', '0'),
    ('20602', 'A06', '硅锰', '硅锰', 'B0602', '2', '0', '', '2', '0'),
    ('20701', 'A07', '铜', '铜', 'B0701', '1', '0', '', '2', '0'),
    ('20702', 'A07', '铝', '铝', 'B0702', '2', '0', '', '2', '0'),
    ('20801', 'A08', '纯苯', '纯苯', 'B0801', '1', '0', '', '2', '0'),
    ('20901', 'A09', '价格指数', '指数', 'B0901', '1', '0', '', '2', '0'),
    ('30101', 'B0101', '螺纹钢', '螺纹', 'C010101', '1', '1', '', '3', '0'),
    ('30102', 'B0101', '线材', '线材', 'C010102', '2', '0', '', '3', '0'),
    ('30201', 'B0102', '热轧板卷', '热卷', 'C010201', '1', '0', '', '3', '0'),
    ('30202', 'B0102', '冷轧板卷', '冷卷', 'C010202', '2', '0', '', '3', '0'),
    ('30401', 'B0401', '澳洲矿', '澳矿', 'C040101', '1', '0', '', '3', '0'),
    ('30402', 'B0401', '巴西矿', '巴西矿', 'C040102', '2', '0', '', '3', '0'),
    ('40101', 'C010101', 'HRB400E Φ20mm', 'Φ20', 'D01010101', '1', '0', '', '4', '0'),
    ('40102', 'C010101', 'HRB400E Φ25mm', 'Φ25', 'D01010102', '2', '0', '', '4', '0');

INSERT INTO TREE_THIRD_BEAN (ID, MCODE, SNAME, SNAMESHORT, SCODE, SOD, SDESC)
    SELECT ID, MCODE, SNAME, SNAMESHORT, SCODE, SOD, SDESC FROM TREE_SECOND_BEAN WHERE TREE_DEPTH = '3';
INSERT INTO TREE_FORTH_BEAN (ID, MCODE, SNAME, SNAMESHORT, SCODE, SOD, SDESC)
    SELECT ID, MCODE, SNAME, SNAMESHORT, SCODE, SOD, SDESC FROM TREE_SECOND_BEAN WHERE TREE_DEPTH = '4';

-- DTYMD: 2 quarterly, 3 monthly, 5 weekly, 6 daily. PINZHONG bits: 1 钢材, 2 特钢, 4 不锈钢,
-- 8 铁矿石, 16 煤焦, 32 铁合金, 64 有色金属, 128 化工, 256 宏观经济.
INSERT INTO TREE_FIFTH_BEAN (ID, SCODE1, SCODE2, SCODE3, SCODE4, SCODE5, DTNAME, DTYMD, DTOD,
        DATA1_UNIT_TYPE, NDATE, DDATA1, IS_SUB_DATAS, SUB_DATAS_TITLE, TARGET_FLAG_VAR, PINZHONG) VALUES
    ('10001', 'A01', 'B0101', 'C010101', 'D01010101', '', '螺纹钢HRB400E Φ20mm 市场价', '6', '1', '元/吨', '2026-11-30', '3280', '1', '城市', '0', 1),
    ('10002', 'A01', 'B0101', 'C010101', 'D01010101', '', '螺纹钢HRB400E Φ20mm 全国均价', '6', '2', '元/吨', '2026-11-30', '3315', '0', '', '0', 1),
    ('10003', 'A01', 'B0101', 'C010101', 'D01010102', '', '螺纹钢HRB400E Φ25mm 市场价', '6', '1', '元/吨', '2026-11-30', '3250', '1', '城市', '0', 1),
    ('10004', 'A01', 'B0101', 'C010102', '', '', '高线HPB300 Φ8mm 市场价', '6', '1', '元/吨', '2026-11-30', '3510', '0', '', '0', 1),
    ('10005', 'A01', 'B0102', '', '', '', '板材综合价格指数', '6', '1', '点', '2026-11-30', '102.6', '0', '', '0', 1),
    ('10006', 'A01', 'B0102', 'C010201', '', '', '热轧板卷Q235B 4.75mm 市场价', '6', '1', '元/吨', '2026-11-30', '3390', '1', '城市', '0', 1),
    ('10007', 'A01', 'B0102', 'C010202', '', '', '冷轧板卷SPCC 1.0mm 市场价', '6', '1', '元/吨', '2026-11-30', '3960', '0', '', '0', 1),
    ('10008', 'A01', 'B0103', '', '', '', '主要城市钢材社会库存', '5', '1', '万吨', '2026-11-27', '812.4', '0', '', '0', 1),
    ('10009', 'A01', 'B0103', '', '', '', '钢厂检修与限产', '6', '2', '', '2026-11-30', '', '1', '类别', '1', 1),
    ('10010', 'A02', 'B0201', '', '', '', '合金结构钢40Cr Φ50mm 市场价', '6', '1', '元/吨', '2026-11-30', '4120', '0', '', '0', 2),
    ('10011', 'A02', 'B0202', '', '', '', '轴承钢GCr15 Φ60mm 市场价', '6', '1', '元/吨', '2026-11-30', '5230', '0', '', '0', 2),
    ('10012', 'A03', 'B0301', '', '', '', '304冷轧不锈钢卷 2.0mm 市场价', '6', '1', '元/吨', '2026-11-30', '13650', '1', '城市', '0', 4),
    ('10013', 'A04', 'B0401', 'C040101', '', '', 'PB粉 61.5% 港口价', '6', '1', '元/湿吨', '2026-11-30', '768', '1', '港口', '0', 8),
    ('10014', 'A04', 'B0401', 'C040102', '', '', '巴西混合粉 65% 港口价', '6', '1', '元/湿吨', '2026-11-30', '812', '0', '', '0', 8),
    ('10015', 'A04', 'B0402', '', '', '', '45港进口铁矿石库存', '5', '1', '万吨', '2026-11-27', '14860', '0', '', '0', 8),
    ('10016', 'A05', 'B0501', '', '', '', '准一级冶金焦 出厂价', '6', '1', '元/吨', '2026-11-30', '1680', '1', '地区', '0', 16),
    ('10017', 'A05', 'B0502', '', '', '', '主焦煤 出厂价', '6', '1', '元/吨', '2026-11-30', '1420', '0', '', '0', 16),
    ('10018', 'A06', 'B0601', '', '', '', '硅铁FeSi75-B 出厂价', '6', '1', '元/吨', '2026-11-30', '5750', '0', '', '0', 32),
    ('10019', 'A06', 'B0602', '', '', '', '硅锰FeMn65Si17 出厂价', '6', '1', '元/吨', '2026-11-30', '5980', '0', '', '0', 32),
    ('10020', 'A07', 'B0701', '', '', '', '电解铜 1# 现货价', '6', '1', '元/吨', '2026-11-30', '86450', '0', '', '0', 64),
    ('10021', 'A07', 'B0702', '', '', '', '铝锭A00 现货价', '6', '1', '元/吨', '2026-11-30', '21380', '0', '', '0', 64),
    ('10022', 'A08', 'B0801', '', '', '', '纯苯 华东市场价', '6', '1', '元/吨', '2026-11-30', '6120', '0', '', '0', 128),
    ('10023', 'A09', '', '', '', '', '全国粗钢产量', '3', '1', '万吨', '2026-10-31', '7720', '0', '', '0', 256),
    ('10024', 'A09', '', '', '', '', '国内生产总值 同比', '2', '2', '%', '2026-09-30', '4.9', '0', '', '0', 256),
    ('10025', 'A09', 'B0901', '', '', '', '工业生产者出厂价格指数 PPI', '3', '1', '上年同月=100', '2026-10-31', '98.3', '0', '', '0', 256);

-- Shared settings: line chart, unit conversion 1, history from 2016, nothing bought yet.
UPDATE TREE_FIFTH_BEAN SET DATA1_TYPE = '1', DATA1_UNIT_CONV = '1', DTCOMPARETYPE = '1', DBASE_TYPE = '0',
    STARTDATE = '2016-01-04', ENDDATAIS_CURRENT = '1', ENDDATA = NDATE, DDATE = NDATE, ISBUY = '0',
    IS_DATA2 = '0', IS_DATA3 = '0', IS_DATA4 = '0', IS_DATA5 = '0', IS_PRE_DATA = '0',
    IS_ADD_SUB_DATA = '1', IS_ADD_SUB_HUND_CORE = '1', NDATA1 = '数值', NADDSUBDATA = '涨跌',
    NADDSUBHUNDCORE = '涨跌幅', DTDESC = DTNAME;
-- Price series also carry the day's high and low.
UPDATE TREE_FIFTH_BEAN SET NDATA1 = '均价', NDATA2 = '最高价', NDATA3 = '最低价', IS_DATA2 = '1',
    IS_DATA3 = '1', DATA2_TYPE = '1', DATA3_TYPE = '1', DATA2_UNIT_TYPE = DATA1_UNIT_TYPE,
    DATA3_UNIT_TYPE = DATA1_UNIT_TYPE, DATA2_UNIT_CONV = '1', DATA3_UNIT_CONV = '1'
    WHERE DATA1_UNIT_TYPE LIKE '元/%';
-- Monthly and quarterly series compare with the same period a year earlier.
UPDATE TREE_FIFTH_BEAN SET NPREDATA = '去年同期', IS_PRE_DATA = '1' WHERE DTYMD IN ('2', '3');
-- The web data page has no figures of its own.
UPDATE TREE_FIFTH_BEAN SET DATA1_TYPE = '0', IS_ADD_SUB_DATA = '0', IS_ADD_SUB_HUND_CORE = '0',
    NDATA1 = '', NADDSUBDATA = '', NADDSUBHUNDCORE = '' WHERE TARGET_FLAG_VAR = '1';

-- Data series show MSG in the menu; the web data page (10009) shows SNAME and opens
-- dcwebviewentry.php?action=<SATT1>&Type=<SCODE>.
INSERT INTO TREE_SUB_DATA_BEAN (ID, SNAME, SCODE, SDBTYPE, SATT1, AOD, MSG, FIFTH_ID, POSITION) VALUES
    ('310000,10001', '螺纹钢HRB400E Φ20mm 上海', '310000', '1', '310000', '1', '上海', '10001', '0'),
    ('110000,10001', '螺纹钢HRB400E Φ20mm 北京', '110000', '1', '110000', '2', '北京', '10001', '1'),
    ('440100,10001', '螺纹钢HRB400E Φ20mm 广州', '440100', '1', '440100', '3', '广州', '10001', '2'),
    ('310000,10003', '螺纹钢HRB400E Φ25mm 上海', '310000', '1', '310000', '1', '上海', '10003', '0'),
    ('330100,10003', '螺纹钢HRB400E Φ25mm 杭州', '330100', '1', '330100', '2', '杭州', '10003', '1'),
    ('310000,10006', '热轧板卷Q235B 4.75mm 上海', '310000', '1', '310000', '1', '上海', '10006', '0'),
    ('120000,10006', '热轧板卷Q235B 4.75mm 天津', '120000', '1', '120000', '2', '天津', '10006', '1'),
    ('440606,10006', '热轧板卷Q235B 4.75mm 乐从', '440606', '1', '440606', '3', '乐从', '10006', '2'),
    ('1,10009', '高炉检修', '1', '2', 'gljx', '1', '高炉检修', '10009', '0'),
    ('2,10009', '轧线检修', '2', '2', 'zxjx', '2', '轧线检修', '10009', '1'),
    ('1001,10009', '当日检修动态', '1001', '2', 'ThisDateDb', '3', '当日检修动态', '10009', '2'),
    ('320200,10012', '304冷轧不锈钢卷 2.0mm 无锡', '320200', '1', '320200', '1', '无锡', '10012', '0'),
    ('440604,10012', '304冷轧不锈钢卷 2.0mm 佛山', '440604', '1', '440604', '2', '佛山', '10012', '1'),
    ('qdg,10013', 'PB粉 61.5% 青岛港', 'qdg', '1', 'qdg', '1', '青岛港', '10013', '0'),
    ('rzg,10013', 'PB粉 61.5% 日照港', 'rzg', '1', 'rzg', '2', '日照港', '10013', '1'),
    ('130200,10016', '准一级冶金焦 唐山', '130200', '1', '130200', '1', '唐山', '10016', '0'),
    ('141000,10016', '准一级冶金焦 临汾', '141000', '1', '141000', '2', '临汾', '10016', '1');

-- DTIDn "0" = slot unused; DTIDnSub is the sub code (the part before the comma of a sub-data ID).
-- DATAnTYPE "1" picks NDATA1, DATAnIMAGE "1" a line chart.
INSERT INTO TREE_COMMON_DATA_BEAN (ID, DTNAME, DTNAMESHORT, IMAGE_TYPE, DTID1, DTID1_SUB, DATA1_TYPE,
        DATA1_IMAGE, DTID2, DTID2_SUB, DATA2_TYPE, DATA2_IMAGE, DTID3, DTID4, AOD, FIRST_ID) VALUES
    ('1001', '螺纹钢与热轧板卷上海价格', '螺纹与热卷', '1', '10001', '310000', '1', '1', '10006', '310000', '1', '1', '0', '0', '1', '1'),
    ('1002', '螺纹钢全国均价走势', '螺纹均价', '1', '10002', '0', '1', '1', '0', '0', '0', '0', '0', '0', '2', '1'),
    ('1003', '进口铁矿石港口价格对比', '进口矿价格', '1', '10013', 'qdg', '1', '1', '10014', '0', '1', '1', '0', '0', '1', '4'),
    ('1004', '焦炭与焦煤价格', '焦炭焦煤', '1', '10016', '130200', '1', '1', '10017', '0', '1', '1', '0', '0', '1', '5'),
    ('1005', '粗钢产量与PPI', '产量与PPI', '2', '10023', '0', '1', '2', '10025', '0', '1', '1', '0', '0', '1', '9');
UPDATE TREE_COMMON_DATA_BEAN SET DATA1_PRE = '0', DATA1_ADD_SUB = '0', DATA1_ADD_SUB_HUND_CORE = '0',
    DATA1_TYPE1 = '0', DATA1_TYPE2 = '0', DATA1_TYPE3 = '0', DATA1_TYPE4 = '0', DATA1_TYPE5 = '0',
    DTID3_SUB = '0', DATA3_TYPE = '0', DATA3_IMAGE = '0', DTID4_SUB = '0', DATA4_TYPE = '0', DATA4_IMAGE = '0';
