/*
 * Converts the Plan message with SaveMoney.fromMessage and writes it through the save-money DAO's
 * update before replying.
 */
package cn.cysalor.tallynote

import app.alarm.model.SaveMoney
import app.billdb.channel.Pigeon.Callback
import app.billdb.channel.Pigeon.Plan

/**
 * SaveMoney: 更新存钱计划
 */
suspend fun saveMoneyUpdateCoroutine(
    application: WdApplication,
    plan: Plan,
    callback: Callback<Void?>?
) {
    val saveMoneyDao = application.database().saveMoneyDao()
    
    // 转换并更新存钱计划
    val saveMoney = SaveMoney.fromMessage(plan)
    saveMoneyDao.update(saveMoney)
    
    // This is reached only after update returns; if it throws, no reply is sent.
    callback?.success(null)
}
