/*
 * Shows saved numbers in a RecyclerView, one inflated number_list row per entry, and wires each
 * row's two buttons. The call icon opens a chat link built from the stored number and message. The
 * delete icon removes the entry from the database on a background thread and from the in-memory
 * list at once. The list is held by reference, so removals here also change the caller's list.
 */
package app.com.openinwhatsapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.com.openinwhatsapp.R;
import app.com.openinwhatsapp.Rooms.DbHandler;
import app.com.openinwhatsapp.handlers.ClickHandler;
import app.com.openinwhatsapp.models.Numbers;

import java.util.List;

public class NumberAdapter extends RecyclerView.Adapter<NumberAdapter.MyHolder> {
    List<Numbers> numbers;
   ClickHandler handler;
   Context context;

    public NumberAdapter(List<Numbers> numbers, Context context) {
        this.numbers = numbers;
        this.handler = handler;
        this.context = context;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new  NumberAdapter.MyHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.number_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int position) {
        Numbers savedNumber = numbers.get(position);
        myHolder.name.setText (savedNumber.getName());
        myHolder.number.setText(savedNumber.getNumber());
        myHolder.message.setText(savedNumber.getMessage());



        myHolder.id.setText(String.valueOf(savedNumber.getId()));
        // The lambda captures this row's Numbers object, so a tap uses the number and message
        // bound here.
        myHolder.call.setOnClickListener(view -> openWhatsAppConversationUsingUri(context,savedNumber.getNumber(),savedNumber.getMessage()));
        myHolder.delete.setOnClickListener(view -> {
            // Room rejects database work on the main thread by default, so the delete runs on a
            // new thread, and the list updates without waiting for it.
            new Thread(() -> DbHandler.getInstance(context).daoAccess().deleteNumber(savedNumber)).start();

            remove(position);
        });






    }
    @Override
    public int getItemCount() {
        return numbers.size();
    }



    public class MyHolder extends RecyclerView.ViewHolder {
      TextView number,name,message,id;
      ImageView call,delete;
      RelativeLayout relativeLayout;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            number= itemView.findViewById(R.id.number);
            name= itemView.findViewById(R.id.name);
            call= itemView.findViewById(R.id.call);
            delete= itemView.findViewById(R.id.delete);
            message= itemView.findViewById(R.id.message);
            relativeLayout= itemView.findViewById(R.id.main);
            id= itemView.findViewById(R.id.id);
        }
    }
    public static void openWhatsAppConversationUsingUri(Context context, String numberWithCountryCode,
                                                        String message) {

        // Uri.encode percent-encodes the message, but the number is appended as stored, so it
        // needs to be digits with the country code, e.g. 15551234567.
        Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=" + numberWithCountryCode +
                "&text=" + Uri.encode(message));

        Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(sendIntent);
    }
    /**
     * Removes the entry and animates its removal, then rebinds the rows from that position on so
     * their positions match the shorter list.
     */
    public void remove(int position) {
        numbers.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, numbers.size());

    }

}
