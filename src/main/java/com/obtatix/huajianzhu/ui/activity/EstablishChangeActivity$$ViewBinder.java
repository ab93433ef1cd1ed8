/*
 * Binds each view field of the change-request screen to its layout id after the parent binder has
 * run, and clears the same fields on unbind. ButterKnife's findRequiredView fails when the id is
 * missing from the inflated layout. castView converts the found view to the field's declared type,
 * and the quoted field name appears in the error messages of both calls. unbind mirrors bind field
 * for field, so the activity keeps no view references once it is unbound.
 */
package com.obtatix.huajianzhu.ui.activity;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class EstablishChangeActivity$$ViewBinder<T extends EstablishChangeActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so views declared by the base activity are bound before
        // this screen's own fields.
        super.bind(finder, target, source);

        android.view.View view;
        view = finder.findRequiredView(source, R.id.finish_back_img, "field 'backImg'");
        target.backImg = finder.castView(view, R.id.finish_back_img, "field 'backImg'");

        view = finder.findRequiredView(source, R.id.contract_name_tv, "field 'contract_name_tv'");
        target.contract_name_tv = finder.castView(view, R.id.contract_name_tv, "field 'contract_name_tv'");

        view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'");
        target.addressTv = finder.castView(view, R.id.address_tv, "field 'addressTv'");

        // The three FlowTagLayout fields hold the change-location, reason and type tag groups, in
        // that order.
        view = finder.findRequiredView(source, R.id.ftl_hot1, "field 'ftlHot1'");
        target.ftlHot1 = finder.castView(view, R.id.ftl_hot1, "field 'ftlHot1'");


        view = finder.findRequiredView(source, R.id.ftl_hot2, "field 'ftlHot2'");
        target.ftlHot2 = finder.castView(view, R.id.ftl_hot2, "field 'ftlHot2'");

        view = finder.findRequiredView(source, R.id.ftl_hot3, "field 'ftlHot3'");
        target.ftlHot3 = finder.castView(view, R.id.ftl_hot3, "field 'ftlHot3'");

        view = finder.findRequiredView(source, R.id.area_et, "field 'areaEt'");
        target.areaEt = finder.castView(view, R.id.area_et, "field 'areaEt'");

        view = finder.findRequiredView(source, R.id.money_et, "field 'moneyEt'");
        target.moneyEt = finder.castView(view, R.id.money_et, "field 'moneyEt'");

        view = finder.findRequiredView(source, R.id.et_comment, "field 'commentEt'");
        target.commentEt = finder.castView(view, R.id.et_comment, "field 'commentEt'");


        view = finder.findRequiredView(source, R.id.number_tv, "field 'numberTv'");
        target.numberTv = finder.castView(view, R.id.number_tv, "field 'numberTv'");


        // picLv is the attachment grid. Its adapter and layout manager are set by the activity,
        // not here.
        view = finder.findRequiredView(source, R.id.pic_lv, "field 'picLv'");
        target.picLv = finder.castView(view, R.id.pic_lv, "field 'picLv'");


        view = finder.findRequiredView(source, R.id.go_amend_tv, "field 'go_amend_tv'");
        target.go_amend_tv = finder.castView(view, R.id.go_amend_tv, "field 'go_amend_tv'");


        view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv'");
        target.submitTv = finder.castView(view, R.id.submit_tv, "field 'submitTv'");


    }

    @Override
    public void unbind(T target) {
        // Parent fields are released first and then this class's fields. Every field assigned in
        // bind is set back to null below.
        super.unbind(target);


        target.backImg = null;//返回
        target.contract_name_tv = null;//合同编号
        target.addressTv = null;//合同名称
        target.ftlHot1 = null;//变更部位
        target.ftlHot2 = null;//变更原因
        target.ftlHot3 = null;//变更类型
        target.areaEt = null;//面积
        target.moneyEt = null;//金额
        target.commentEt = null;//评论
        target.numberTv = null;//附件数量
        target.picLv = null;//图片
        target.go_amend_tv = null;//返回修改
        target.submitTv = null;//提交

    }
}
