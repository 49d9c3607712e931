/*
 * Payment event that carries a template id and its category id as strings.
 */
package app.pay.event

class TemplateEvent(val templateId:String,val templateCategoryId:String): PayEvent() {

}
