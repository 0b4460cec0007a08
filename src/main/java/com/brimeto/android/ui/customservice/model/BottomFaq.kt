/*
 * Holds an FAQ entry id and title, both with defaults.
 */
package com.brimeto.android.ui.customservice.model

data class BottomFaq(val faqId:Long=0,val faqTitle:String = "")
