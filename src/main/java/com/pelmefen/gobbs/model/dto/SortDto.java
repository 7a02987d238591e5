/*
 * Holds three boolean flags that start false, and this class has no accessor to read or change
 * them.
 */
package com.pelmefen.gobbs.model.dto;

import java.io.Serializable;

public class SortDto implements Serializable {


    /**
     * additionalProp1 : true
     * additionalProp2 : true
     * additionalProp3 : true
     */

    private boolean additionalProp1;
    private boolean additionalProp2;
    private boolean additionalProp3;

}
