package app.pay.channel

import com.qb.camera.module.base.BaseEntity

/**
 * The steps of a subscription product's auto-renewal rules, shown by ChoosePayRuleDialog.
 */
class PeriodOrderIntroduce(val steps: ArrayList<String>) : BaseEntity()
