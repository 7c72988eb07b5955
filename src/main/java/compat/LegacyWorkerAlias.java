package compat;

/**
 * Adds no members to d7.c_2. Deprecated, so new code should extend d7.c_2 directly.
 */
@Deprecated
public class LegacyWorkerAlias extends d7.c_2 {
}
