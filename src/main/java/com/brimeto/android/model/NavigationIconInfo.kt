package com.brimeto.android.model

import io.objectbox.annotation.Entity
import unnamed.Id

/**
 * IconInfo obj box持久化实体类
 *
 */
@Entity
data class NavigationIconInfo constructor(@Id(assignable = true) var id: Long = 0,
                                          val account_selected: String?,
                                          val account_unselected: String?,
                                          val cart_selected: String?,
                                          val cart_unselected: String?,
                                          val home_selected: String?,
                                          val home_unselected: String?,
                                          val search_selected: String?,
                                          val search_unselected: String?,
                                          val shop_selected: String?,
                                          val shop_unselected: String?,
                                          val selected_text_color: String?,
                                          val unselected_text_color: String?,
                                          val bar_bg_color:String?,
                                          val bar_bg_image:String?,
                                          var shop_url:String?,
                                          var shop_title:String?,
                                          var home_lottie_url:String?,
                                          var tok_unselected: String?,
                                          var tok_selected: String?)
