package com.ibm.workplace.learning.lms.service.webservice;

import com.ibm.workplace.learning.lms.service.pojo.UtilityService;

/**
 * The utility service as a web service offers it.
 */
public interface UtilityAPI extends UtilityService {
}
