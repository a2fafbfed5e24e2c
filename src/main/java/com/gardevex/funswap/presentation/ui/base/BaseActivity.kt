/*
 * Empty open AppCompatActivity that the app's screens can extend.
 */
package com.gardevex.funswap.presentation.ui.base

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {

}
