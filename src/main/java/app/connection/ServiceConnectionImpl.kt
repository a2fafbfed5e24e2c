/*
 * Routes service bind and unbind callbacks to one of three owners chosen by kind: 0 treats target
 * as a ConnectionManager, 1 as a RoomInvalidationClient, and any other value as a
 * ServiceConnectionOwner. For kind 0 and the owner branch, both callbacks log the component name
 * and post a task carrying this connection onto the owner's handler, so the follow-up work runs on
 * that handler's thread instead of inside the callback. For kind 1 the work is done inline: the
 * client's service field is set and a callback registered on connect, and the field is cleared on
 * disconnect.
 */
package app.connection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import app.binder.ServiceConnectedTask
import app.room.MultiInstanceInvalidationService
import app.room.MultiInstanceInvalidationServiceProxy
import app.room.RoomInvalidationClient
import app.servicelink.ServiceConnectedRunnable
import app.servicelink.ServiceConnectionOwner
import app.servicelink.ServiceDisconnectedRunnable

// One ServiceConnection shared by several owners; kind selects how target is treated.
class ServiceConnectionImpl(val target: Any, val kind: Int) : ServiceConnection {

    /**
     * Each branch casts target without a check, so a kind that does not match the runtime type of
     * target fails with a ClassCastException.
     */
    override fun onServiceConnected(name: ComponentName, iBinder: IBinder?) {
        when (kind) {
            0 -> {
                val closes = target as ConnectionManager
                closes.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", name)
                closes.handler().post(ServiceConnectedTask(this, iBinder))
            }

            1 -> {
                val context = target as RoomInvalidationClient
                // Use the local service when in-process, otherwise wrap the binder in a proxy
                val service: MultiInstanceInvalidationService? = iBinder?.let {
                    val localInterface = it.queryLocalInterface(MultiInstanceInvalidationService.DESCRIPTOR)
                    if (localInterface is MultiInstanceInvalidationService) {
                        localInterface
                    } else {
                        val proxy = MultiInstanceInvalidationServiceProxy()
                        proxy.remote = it
                        proxy
                    }
                }

                // This assignment also runs when iBinder is null, which leaves the client with no
                // service and skips the registration below.
                context.btns = service

                if (service != null) {
                    try {
                        // The result of register is kept on the client in foundView; on a
                        // RemoteException foundView keeps its previous value and only a warning is
                        // logged.
                        context.foundView = service.register(context.nudgeR, context.instanceName)
                    } catch (remoteException: RemoteException) {
                        Log.w("ROOM", "Cannot register multi-instance invalidation callback", remoteException)
                    }
                }
            }

            else -> {
                val contains = target as ServiceConnectionOwner
                contains.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", name)
                contains.handler().post(ServiceConnectedRunnable(this, iBinder))
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {
        when (kind) {
            0 -> {
                val open = target as ConnectionManager
                open.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", name)
                open.handler().post(ServiceDisconnectedTask(this, 1))
            }
            1 -> {
                val items = target as RoomInvalidationClient
                // Only the service field is cleared; foundView still holds whatever register
                // returned earlier.
                items.btns = null
            }
            else -> {
                val outputLine = target as ServiceConnectionOwner
                outputLine.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", name)
                outputLine.handler().post(ServiceDisconnectedRunnable(this, 1))
            }
        }
    }
}
