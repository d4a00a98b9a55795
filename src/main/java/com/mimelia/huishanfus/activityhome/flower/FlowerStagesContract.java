/*
 * Defines the three roles of the flower installment screen. IModel issues the network requests and
 * reports each one through a CallBack. IPresenter repeats the same request signatures without the
 * callback, so it can pass its arguments straight to the model, and adds dialog helpers that take
 * an Activity. IView receives the results and dialog choices as onXxx calls.
 */
package com.mimelia.huishanfus.activityhome.flower;

import android.app.Activity;

import com.mimelia.huishanfus.activityhome.collect.bean.JudgeSuccessBean;
import com.mimelia.huishanfus.activityhome.flower.bean.FlowerFeilvBean;
import com.mimelia.huishanfus.activityhome.flower.bean.FlowerModeBean;
import com.mimelia.huishanfus.activityhome.flower.bean.FlowerStagesBean;
import com.mimelia.huishanfus.base.IBaseModel;
import com.mimelia.huishanfus.base.IBasePresenter;
import com.mimelia.huishanfus.base.IFunction;
import com.mimelia.huishanfus.network.CallBack;

public interface FlowerStagesContract {

    interface IModel extends IBaseModel {

        /**
         * The result arrives as a raw String rather than a bean, so parsing is left to the caller.
         */
        void requestFlowerMode(CallBack<String> callBack);

        void requestFlowerQishu(CallBack<String> callBack);

        /**
         * bear and num are strings. The model sends them unchanged as hb_fq_seller_percent and
         * hb_fq_num.
         */
        void requestFlowerFeilv(String bear, String num, CallBack<FlowerFeilvBean> callBack);

        /**
         * name, phone, shangname and store_id may be empty. The model leaves such values out of
         * the request instead of sending them blank.
         */
        void requestFlowerCode(String store_id, String modeCode, String price,
                               String zong, String qishuNum, String bearCode, String name, String phone, String shangname, CallBack<FlowerStagesBean> callBack);

        //通过扫描获取信息
        void requestFlowerScan(String store_id, String scanCode, String modeCode, String price,
                               String zong, String qishuNum, String bearCode, String name, String phone, String shangname, CallBack<FlowerStagesBean> callBack);

        //判断是否已经支付成功了
        void requestJudgeIfSuccess(String store_id, String out_trade_no, String ways_type, String config_id, CallBack<JudgeSuccessBean> callBack);

        /**
         * Delivers a raw String through the same untyped path as the mode and period requests.
         */
        void requestBankBranch(CallBack<String> callBack);

    }


    interface IView extends IFunction {

        /**
         * Receives both the raw JSON and the parsed DataBean, so the view can use either one.
         */
        void onFlowerModeSuccess(String jsonStr, FlowerModeBean.DataBean dataBean);

        void onFlowerModeError(String jsonStr);

        void onFlowerQishuSuccess(String jsonStr);

        /**
         * which is the index of the chosen dialog entry and text is its label.
         */
        void onFlowerQishuDialog(int which, String text);

        /**
         * The rate arrives as a parsed double, taken from the typed FlowerFeilvBean callback.
         */
        void onFlowerFeilvSuccess(double hbBearRate);

        void onFlowerCodeSuccess(FlowerStagesBean.DataBean data);

        void onFlowerScanSuccess(FlowerStagesBean data);

        void onJudgeIfSuccess(JudgeSuccessBean data);

        void onBranchSearchSuccess(String jsonStr);

        void onBearKehuSuccess();

        void onBearMimeliaSuccess();

        void onModeAliSuccess(String costStr, String integralStr);
    }

    interface IPresenter extends IBasePresenter {

        void requestFlowerMode();

        void modeDialog(Activity activity, String mModeCode);

        void requestFlowerQishu();

        void requestFlowerFeilv(String bear, String num);

        void requestFlowerCode(String store_id, String modeCode, String price,
                               String zong, String qishuNum, String bearCode, String name, String phone, String shangname);

        /**
         * The same as requestFlowerCode plus scanCode, which the model sends as auth_code.
         */
        void requestFlowerScan(String store_id, String scanCode, String modeCode, String price,
                               String zong, String qishuNum, String bearCode, String name, String phone, String shangname);

        void requestJudgeIfSuccess(String store_id, String out_trade_no, String ways_type, String config_id);

        void requestBankBranch();

        //选择期数
        void flowerQishuDialog(Activity activity, String text);

        //策略
        void bearDialog(Activity activity);

    }
}
