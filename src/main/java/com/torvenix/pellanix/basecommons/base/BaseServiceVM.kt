/*
 * A base ViewModel type that also implements ServiceContract and adds no members.
 */
package com.torvenix.pellanix.basecommons.base

import service.ServiceContract

abstract class BaseServiceVM : BaseViewModel(),ServiceContract {

}
