package com.beldano.variety.view.activity;

/**
 * The new-user tile of the home page: the same new-user gift goods as AppNewPeopleActivity.
 */
public class OnlyNewPeopleActivity extends AppNewPeopleActivity {
}
