package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.RelationInfoContract;
import com.quatato.handbookImpl.mvp.model.RelationInfoModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of RelationInfoComponent: the contract's model is served by RelationInfoModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class RelationInfoModule {

    @Binds
    abstract RelationInfoContract.Model bindRelationInfoModel(RelationInfoModel model);
}
