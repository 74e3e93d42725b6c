package cn.bravidor.www.nggf.di.module;

import dagger.Module;

/**
 * 碎片注入用的模块，不提供任何对象
 */
@Module
public class FragmentModule {
}
