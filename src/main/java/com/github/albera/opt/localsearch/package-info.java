/**
 * Parameters in this package are treated as non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.github.albera.opt.localsearch;

import javax.annotation.ParametersAreNonnullByDefault;
