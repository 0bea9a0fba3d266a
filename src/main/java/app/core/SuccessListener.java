/*
 * Names the tasks library's success listener with its result type fixed to Object.
 */
package app.core;

import com.huawei.hmf.tasks.OnSuccessListener;

public interface SuccessListener extends OnSuccessListener<Object> {
}
