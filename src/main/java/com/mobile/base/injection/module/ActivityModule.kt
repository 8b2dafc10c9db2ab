package com.mobile.base.injection.module

import android.app.Activity
import dagger.Module

//Activity级别Module
@Module
class ActivityModule(private val activity: Activity)
