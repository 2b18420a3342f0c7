/*
 * Turns a raw JSON response of transaction records into rows for the transaction-list
 * RecyclerView. At subscribe time the Observer stores its Disposable on the presenter. onNext
 * reads the body once and builds one AllTransactionData per record, and each record's type picks a
 * numeric row type and which of the three name/value slots are filled. A code other than 200
 * toasts the server message. An IOException or JSONException is only printed, leaving the old
 * adapter in place.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.talleza.tong.R;
import com.talleza.tong.adapter.MultiTypeWalletAdapter;
import com.talleza.utilslibrary.util.FormatUtils;
import com.talleza.walletlib.mvp.model.AllTransactionData;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TransactionHistorySubscriber implements Observer {
    final TransactionListPresenter presenter;
    final RecyclerView recyclerView;

    TransactionHistorySubscriber(TransactionListPresenter presenterIn, RecyclerView recyclerViewIn) {
        presenter = presenterIn;
        recyclerView = recyclerViewIn;
    }

    public void parseTransactions(ResponseBody bodyIn) {
        try {
            // ResponseBody.string() reads and closes the body, so the body can be consumed only
            // once.
            String result = bodyIn.string();
            JSONObject baseObj = new JSONObject(result);
            if (200 == baseObj.getInt("code")) {
                JSONObject dataObj = baseObj.getJSONObject("data");
                JSONArray records = dataObj.getJSONArray("records");
                List<AllTransactionData> allTransactions = new ArrayList<>();

                // Every record is added, even when its type matches none of the four branches;
                // such rows carry only the hash and creation time. A missing required key throws
                // JSONException and abandons the whole list.
                for (int i = 0; i < records.length(); ++i) {
                    AllTransactionData transaction = new AllTransactionData();
                    JSONObject transactionObj = records.getJSONObject(i);
                    transaction.setTransaction_hash(transactionObj.getString("transaction_hash"));
                    transaction.setCreated_at(transactionObj.getString("created_at"));
                    String typeStr = transactionObj.getString("type");
                    String sourceAccount = transactionObj.getString("source_account");
                    String asset;
                    String value;
                    String amount;
                    // For manage_offer, slot 4 is the operating account, slot 5 the bought asset
                    // with its computed value, and slot 6 the sold asset with the offer amount.
                    if ("manage_offer".equals(typeStr)) {
                        transaction.setListTypeName4(presenter.activity.getString(R.string.wallet_browser_operating_account));
                        transaction.setListTypeValue4(sourceAccount);
                        transaction.setListTypeName5(presenter.activity.getString(R.string.wallet_browser_buyasset));
                        String buyingAssetType = transactionObj.getString("buying_asset_type");
                        String price = transactionObj.getString("price");
                        amount = transactionObj.getString("amount");
                        // A non-numeric amount or price makes BigDecimal throw
                        // NumberFormatException, which is not among the caught types and so
                        // propagates out of onNext.
                        BigDecimal bdAmout= new BigDecimal(amount);
                        BigDecimal bdPrice = new BigDecimal(price);
                        String buyValue = (String) FormatUtils.calculate(0,7,2,bdAmout,bdPrice);
                        // Native assets are labelled WEC and others use their code. For example,
                        // code X with value 12.5 gives "X  12.5", with two spaces.
                        if ("native".equals(buyingAssetType)) {
                            value = "WEC  " + buyValue;
                        } else {
                            asset = transactionObj.getString("buying_asset_code");
                            value = asset + "  " + buyValue;
                        }

                        transaction.setListTypeValue5(value);
                        transaction.setListTypeName6(presenter.activity.getString(R.string.wallet_browser_saleasset));
                        asset = transactionObj.getString("selling_asset_type");
                        if ("native".equals(asset)) {
                            transaction.setListTypeValue6("WEC  " + amount);
                        } else {
                            asset = transactionObj.getString("selling_asset_code");
                            transaction.setListTypeValue6(asset + "  " + amount);
                        }

                        // Type 1 when the amount parses above zero, otherwise type 2; for example,
                        // "5.5" gives 1 and "0" gives 2.
                        if (!TextUtils.isEmpty(amount) && 0.0D < Double.valueOf(amount)) {
                            transaction.setType(1);
                        } else {
                            transaction.setType(2);
                        }
                    }

                    // For payment, the row is type 3, with source account, asset and amount, and
                    // destination in slots 4 to 6; the name slots are left unset.
                    if ("payment".equals(typeStr)) {
                        transaction.setType(3);
                        transaction.setListTypeValue4(sourceAccount);
                        // The value is built in steps: the code or empty, replaced by WEC for a
                        // native asset, then a space and the amount appended. For example, native
                        // with amount 10 gives "WEC 10", and no code or type with amount 10 gives
                        // " 10".
                        if (transactionObj.has("asset_code")) {
                            value = transactionObj.getString("asset_code");
                        } else {
                            value = "";
                        }

                        if (transactionObj.has("asset_type")) {
                            // The amount variable is reused here to hold the asset type string.
                            amount = transactionObj.getString("asset_type");
                            if ("native".equals(amount)) {
                                value = "WEC";
                            }
                        }

                        if (transactionObj.has("amount")) {
                            value = value + " " + transactionObj.getString("amount");
                        }

                        transaction.setListTypeValue5(value);
                        value = transactionObj.getString("to");
                        transaction.setListTypeValue6(value);
                    }

                    // For change_trust, the row is type 4 when the trust limit parses above zero
                    // and type 5 otherwise, so a limit of 0 gives 5.
                    if ("change_trust".equals(typeStr)) {
                        transaction.setListTypeName4(presenter.activity.getString(R.string.wallet_browser_operating_account));
                        transaction.setListTypeValue4(sourceAccount);
                        transaction.setListTypeName5(presenter.activity.getString(R.string.wallet_browser_assetcode));
                        if (transactionObj.has("asset_code")) {
                            transaction.setListTypeValue5(transactionObj.getString("asset_code"));
                        }

                        transaction.setListTypeName6(presenter.activity.getString(R.string.wallet_browser_assetaddress));
                        transaction.setListTypeValue6(transactionObj.getString("asset_issuer"));
                        amount = transactionObj.getString("limit");
                        if (!TextUtils.isEmpty(amount) && 0.0D < Double.valueOf(amount)) {
                            transaction.setType(4);
                        } else {
                            transaction.setType(5);
                        }
                    }

                    // For create_account, the row is type 6, with the starting balance labelled
                    // WEC and the created account in slot 6 when present.
                    if ("create_account".equals(typeStr)) {
                        transaction.setType(6);
                        transaction.setListTypeValue4(sourceAccount);
                        transaction.setListTypeValue5("WEC " + transactionObj.getString("starting_balance"));
                        if (transactionObj.has("account")) {
                            String accountid = transactionObj.getString("account");
                            transaction.setListTypeValue6(accountid);
                        }
                    }

                    allTransactions.add(transaction);
                }

                // A new adapter with view type 2 replaces whatever the RecyclerView showed, even
                // when there are no records.
                MultiTypeWalletAdapter mAdapter = new MultiTypeWalletAdapter(R.layout.item_wallte_browser_list2, allTransactions, 2);
                recyclerView.setAdapter(mAdapter);
            } else {
                String errMsg = baseObj.getString("message");
                presenter.view.showToast(errMsg);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSubscribe(Disposable d) {
        // Each subscription overwrites the presenter's stored Disposable.
        presenter.subscription = d;
    }

    @Override
    public void onNext(Object value) {
        parseTransactions((ResponseBody) value);
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only toasted; onComplete does nothing.
        presenter.view.showToast(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
