package com.ibm.workplace.learning.lms.workspace;

import com.ibm.workplace.learning.lms.service.pojo.UtilityService;

/**
 * The utility service as the workspace delegates to it.
 */
public interface UtilityServiceDelegate extends UtilityService {
}
