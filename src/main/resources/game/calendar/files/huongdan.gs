Màn hình chính: phím trái, phải xem ngày trước, ngày sau.
Phím giữa chọn ngày, tháng hoặc năm; phím lên, xuống đổi giá trị đó.
Phím mềm trái mở Menu; phím lên, xuống chọn mục, phím giữa hoặc phím mềm phải để mở.
Lịch Tháng: xem cả tháng với ngày âm, ngày hoàng đạo và hắc đạo.
Đổi Ngày: nhập ngày dương hoặc ngày âm, ngày kia tự đổi theo.
Giờ hoàng đạo: giờ tốt, hướng xuất hành, sao tốt, sao xấu của ngày.
Chu kì sinh học: nhập ngày sinh để xem sức khỏe, tình cảm, trí tuệ.
Gửi tặng bạn bè: nhập số điện thoại rồi chọn Menu, Gửi tặng.
Màn hình cảm ứng: vuốt để chuyển ngày, chạm để chọn.
Phím mềm phải (Trở về) quay lại màn hình chính.