package com.fd.mod.customservice.holders

import androidx.activity.ComponentActivity
import androidx.annotation.MainThread
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

// Scopes the view model to the activity that hosts the holder's view
@MainThread
internal inline fun <reified VM : ViewModel> RecyclerView.ViewHolder.viewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
) = ViewModelLazy(VM::class, { (itemView.context as ComponentActivity).viewModelStore}, factoryProducer?: { (itemView.context as ComponentActivity).defaultViewModelProviderFactory })
