package com.drarovel.all_in_one.taxi;

import com.drarovel.all_in_one.testsupport.AppTestBase;
import org.junit.Before;

/** The taxi tests' start: Asha logged in, with the stand-in's configuration in the session. */
abstract class TaxiTestBase extends AppTestBase {

    /**
     * Each wait allows 10 s of real time; the looper's clock moves with it.
     */
    static final long WAIT = 10000;

    @Before
    public void loggedIn() {
        loggedInAsAsha();
    }
}
