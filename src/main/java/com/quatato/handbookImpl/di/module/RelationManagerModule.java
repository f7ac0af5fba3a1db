package com.quatato.handbookImpl.di.module;

import com.quatato.handbookImpl.mvp.contract.RelationManagerContract;
import com.quatato.handbookImpl.mvp.model.RelationManagerModel;

import dagger.Binds;
import dagger.Module;

/**
 * Bindings of RelationManagerComponent: the contract's model is served by RelationManagerModel, which carries its own
 * scope; the view comes from the component builder and the rest from AppComponent.
 */
@Module
public abstract class RelationManagerModule {

    @Binds
    abstract RelationManagerContract.Model bindRelationManagerModel(RelationManagerModel model);
}
