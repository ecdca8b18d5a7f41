/*
 * Generic callback whose apply receives an owner of type T and a p_2.
 */
package io.realm;

public interface q_2<T> {
	void apply(T owner, p_2 result);
}
