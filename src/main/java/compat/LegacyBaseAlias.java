package compat;

/**
 * Adds no members to e7.a_2. Deprecated, so new code should extend e7.a_2 directly.
 */
@Deprecated
public class LegacyBaseAlias extends e7.a_2 {
}
