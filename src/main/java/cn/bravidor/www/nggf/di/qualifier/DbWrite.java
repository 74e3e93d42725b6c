package cn.bravidor.www.nggf.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 可写数据库
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface DbWrite {
}
