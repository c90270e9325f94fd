/*
 * Passes a status and call result on to a task: zzb hands them, together with the stored
 * TaskCompletionSource, to zzab.zzf. The owner argument is not kept.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import result.CallResult;

final class zzz extends zzl {
    final TaskCompletionSource zza;

    public zzz(zzab owner, TaskCompletionSource taskCompletionSource) {
        this.zza = taskCompletionSource;
    }

    @Override
    public final void zzb(Status status, CallResult callResult) {
        zzab.zzf(status, callResult, this.zza);
    }
}
