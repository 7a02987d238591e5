/*
 * Declares a ViewModel subclass with no state or methods of its own.
 */
package com.pelmefen.gobbs.viewmodel

import androidx.lifecycle.ViewModel

class UserModel : ViewModel() {


}
